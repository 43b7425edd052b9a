/*
 * Holds the ApiService handed to its constructor in a final field and inherits from ApiCall.
 */
package app.remote;

import com.fenrorel.twms.pda.data.api.ApiService;

import app.keys.ApiCall;

public final class TmsRepository extends ApiCall {

    public final ApiService apiService;

    public TmsRepository(ApiService apiService) {
        this.apiService = apiService;
    }

}
