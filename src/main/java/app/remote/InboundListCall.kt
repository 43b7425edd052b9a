package app.remote

/** QueryApi.getInboundList 的调用包装 */
class InboundListCall(
    private val repository: QueryApi,
    private val pageNo: Int,
    private val pageSize: Int,
    private val keyword: String,
) {
    /**
     * pageNo, pageSize and keyword are passed as given; no range checks here.
     */
    suspend operator fun invoke() = repository.apiService.getInboundList(pageNo, pageSize, keyword)
}
