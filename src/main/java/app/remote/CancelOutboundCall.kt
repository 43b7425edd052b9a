/*
 * Holds a repository, an order id and a cancel request, and sends them as one PUT each time it is
 * invoked.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.CancelOutboundRequest

/** OutboundRepository.cancelOutbound 的调用包装 */
class CancelOutboundCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
    private val request: CancelOutboundRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.CancelOutboundResponse> {
    override suspend operator fun invoke() =
        repository.apiService.cancelOutbound(outboundId, request)
}
