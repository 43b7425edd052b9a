/*
 * Defers a goods list query; the map of query parameters captured at construction is passed to
 * apiService on every invocation.
 */
package app.remote

/** GoodsRepository.getGoodsList 的调用包装 */
class GoodsListCall(
    private val repository: GoodsRepository,
    private val queryParams: Map<String, String>,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.api.PageData<com.fenrorel.twms.pda.data.model.GoodsItem>> {
    override suspend operator fun invoke() = repository.apiService.getGoodsList(queryParams)
}
