package app.remote

/** ItemApi.getGoodsList 的调用包装 */
class GoodsListCall(
    private val repository: ItemApi,
    private val queryParams: Map<String, Any>,
) {
    /**
     * The query map is forwarded as held; no keys or values are checked here.
     */
    suspend operator fun invoke() = repository.apiService.getGoodsList(queryParams)
}
