/*
 * Captures an order id and a waybill request; each invoke posts them to the order's waybills path
 * and returns the raw Response for the caller to check.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.CreateOutboundWaybillRequest

/** OutboundRepository.createOutboundWaybill 的调用包装 */
class CreateWaybillCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
    private val request: CreateOutboundWaybillRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.CreateOutboundWaybillResponse> {
    override suspend operator fun invoke() =
        repository.apiService.createOutboundWaybill(outboundId, request)
}
