/*
 * Stores the given ApiService in a final field, set once at construction, on top of ApiCall.
 */
package app.remote;

import com.fenrorel.twms.pda.data.api.ApiService;

import app.keys.ApiCall;

public final class InventoryRepository extends ApiCall {

    public final ApiService apiService;

    public InventoryRepository(ApiService apiService) {
        this.apiService = apiService;
    }

}
