/*
 * Defers listing packings for one warehouse id; invoking it calls apiService.listWmsPackings and
 * returns its Response without checking it.
 */
package app.remote

/** OutboundRepository.listWmsPackings 的调用包装 */
class ListWmsPackingsCall(
    private val repository: OutboundRepository,
    private val warehouseId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.WmsPackingListResponse> {
    override suspend operator fun invoke() = repository.apiService.listWmsPackings(warehouseId)
}
