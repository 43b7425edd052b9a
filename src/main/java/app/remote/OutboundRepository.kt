package app.remote

import com.fenrorel.twms.pda.data.api.ApiService

import app.keys.ApiCall

/**
 * The ApiService is fixed at construction and never reassigned afterwards.
 */
class OutboundRepository(@JvmField val apiService: ApiService) : ApiCall() {

    // page 1 and 200 rows unless given; status and the order code (sent as recordCode) only when set
    suspend fun fetchRecordPage(page: Int = 1, limit: Int = 200, status: String? = null, keyword: String? = null) =
        execute(WmsOutboundListCall(this, buildMap {
            put("page", page.toString())
            put("limit", limit.toString())
            if (status != null && status.isNotBlank()) put("status", status)
            if (keyword != null && keyword.isNotBlank()) put("recordCode", keyword)
        }))
}
