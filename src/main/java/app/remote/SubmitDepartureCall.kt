/*
 * Sends the departure PUT for one outbound order through a TmsRepository's ApiService, even though
 * the path lies under the wms prefix.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.OutDepartureRequest

/** ApiService.dispatchOutbound 的调用包装 */
class SubmitDepartureCall(
    private val repository: TmsRepository,
    private val outboundId: Long,
    private val request: OutDepartureRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.OutDepartureResponse> {
    override suspend operator fun invoke() =
        repository.apiService.dispatchOutbound(outboundId, request)
}
