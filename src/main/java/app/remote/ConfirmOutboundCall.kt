/*
 * Holds a repository, an order id and a confirm request; invoking it sends the confirm PUT and
 * hands back Retrofit's raw Response unchecked.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.ConfirmOutboundRequest

/** OutboundRepository.confirmOutbound 的调用包装 */
class ConfirmOutboundCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
    private val request: ConfirmOutboundRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.ConfirmOutboundResponse> {
    override suspend operator fun invoke() =
        repository.apiService.confirmOutbound(outboundId, request)
}
