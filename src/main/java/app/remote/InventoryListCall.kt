package app.remote

/** StockApi.getInventoryList 的调用包装 */
class InventoryListCall(
    private val repository: StockApi,
    private val queryParams: Map<String, Any>,
) {
    /**
     * The query map is forwarded as held; its contents are not checked here.
     */
    suspend operator fun invoke() = repository.apiService.getInventoryList(queryParams)
}
