/*
 * Defers confirming one inbound record: the id is fixed at construction and sent to
 * apiService.confirmInbound on each invocation.
 */
package app.remote

/** InboundRepository.confirmInbound 的调用包装 */
class ConfirmInboundCall(
    private val repository: InboundRepository,
    private val inboundId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.InboundConfirmResult> {
    override suspend operator fun invoke() = repository.apiService.confirmInbound(inboundId)
}
