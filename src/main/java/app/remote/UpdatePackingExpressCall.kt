/*
 * Defers setting the express number on one packing of an order; the Response has a Unit body, so
 * success is read from its status.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.UpdatePackingExpressRequest

/** OutboundRepository.updatePackingExpress 的调用包装 */
class UpdatePackingExpressCall(
    private val repository: OutboundRepository,
    private val orderId: Long,
    private val packingId: Long,
    private val expressNo: String,
) : suspend () -> retrofit2.Response<Unit> {
    /**
     * expressNo is wrapped in a fresh UpdatePackingExpressRequest here, at invocation, and is not
     * checked for blank values.
     */
    override suspend operator fun invoke() =
        repository.apiService.updatePackingExpress(orderId, packingId, UpdatePackingExpressRequest(expressNo))
}
