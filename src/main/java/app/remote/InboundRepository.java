/*
 * Holds the ApiService passed to its constructor in a final field and extends ApiCall.
 */
package app.remote;

import com.fenrorel.twms.pda.data.api.ApiService;

import app.keys.ApiCall;

public final class InboundRepository extends ApiCall {

    public final ApiService apiService;

    public InboundRepository(ApiService apiService) {
        this.apiService = apiService;
    }

}
