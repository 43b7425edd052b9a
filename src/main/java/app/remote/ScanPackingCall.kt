/*
 * Defers a packing scan addressed by an order id and a packing id; the request body travels with
 * them and the raw Response comes back to the caller.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.ScanPackingRequest

/** OutboundRepository.scanPacking 的调用包装 */
class ScanPackingCall(
    private val repository: OutboundRepository,
    private val orderId: Long,
    private val packingId: Long,
    private val request: ScanPackingRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.ScanPackingResult> {
    override suspend operator fun invoke() =
        repository.apiService.scanPacking(orderId, packingId, request)
}
