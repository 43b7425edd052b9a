package app.remote;

import com.fenrorel.twms.pda.data.api.ApiService;

import java.util.Map;

import app.keys.ApiCall;

/**
 * The ApiService is fixed at construction and never reassigned afterwards.
 */
public final class RecordListApi extends ApiCall {

    public final ApiService apiService;

    public RecordListApi(ApiService apiService) {
        this.apiService = apiService;
    }

    // each set bit of defaultsMask makes the matching argument take its default value
    public static Object fetchRecordPage(RecordListApi recordListApi, String status, String recordCode, c5.e_2 continuation, int defaultsMask) {
        // Without bits 1 and 2, page and limit stay 0 and are still sent as "0".
        int page = 0;
        int limit = 0;
        // Example: mask 15 gives page "1", limit "200" and neither status nor recordCode.
        if ((defaultsMask & 1) != 0) {
            page = 1;
        }
        if ((defaultsMask & 2) != 0) {
            limit = 200;
        }
        if ((defaultsMask & 4) != 0) {
            status = null;
        }

        if ((defaultsMask & 8) != 0) {
            recordCode = null;
        }

        Map mapOf = a5.s_2.H(new z4.e_2[]{new z4.e_2("page", String.valueOf(page)), new z4.e_2("limit", String.valueOf(limit))});

        // status and recordCode are added only when non-null and r5.i_2.e4 returns false.
        if (status != null && !r5.i_2.e4(status)) {
            mapOf.put("status", status);
        }
        if (recordCode != null && !r5.i_2.e4(recordCode)) {
            mapOf.put("recordCode", recordCode);
        }
        return recordListApi.executeCall(new WmsOutboundListCall(recordListApi, mapOf, null), continuation);
    }

}
