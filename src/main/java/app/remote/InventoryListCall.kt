/*
 * Defers an inventory list query, holding the query map until invoked and then handing it to
 * apiService.getInventoryList, returning the paged Response unchanged.
 */
package app.remote

/** InventoryRepository.getInventoryList 的调用包装 */
class InventoryListCall(
    private val repository: InventoryRepository,
    private val queryParams: Map<String, String>,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.api.PageData<com.fenrorel.twms.pda.data.model.InventoryItem>> {
    override suspend operator fun invoke() = repository.apiService.getInventoryList(queryParams)
}
