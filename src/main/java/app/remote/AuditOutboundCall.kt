/*
 * Holds an outbound id and an audit request until invoked, then sends both through the
 * repository's apiService as a suspend function.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.AuditOutboundRequest

/** OutboundRepository.auditOutbound 的调用包装 */
class AuditOutboundCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
    private val request: AuditOutboundRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.AuditOutboundResponse> {
    /**
     * Returns the raw Response, so status and body checks fall to the caller.
     */
    override suspend operator fun invoke() =
        repository.apiService.auditOutbound(outboundId, request)
}
