/*
 * Defers updating one packing, addressed by order id and packing id, with a prebuilt request;
 * invoking it returns a Unit-bodied Response whose status the caller must check.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.UpdateWmsPackingRequest

/** OutboundRepository.updateWmsPacking 的调用包装 */
class UpdateWmsPackingCall(
    private val repository: OutboundRepository,
    private val orderId: Long,
    private val packingId: Long,
    private val request: UpdateWmsPackingRequest,
) : suspend () -> retrofit2.Response<Unit> {
    override suspend operator fun invoke() =
        repository.apiService.updateWmsPacking(orderId, packingId, request)
}
