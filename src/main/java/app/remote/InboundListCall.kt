package app.remote

/** InboundRepository.getInboundList 的调用包装 */
class InboundListCall(
    private val repository: InboundRepository,
    private val pageNo: Int,
    private val pageSize: Int,
    private val status: String?,
    private val keyword: String?,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.api.PageData<com.fenrorel.twms.pda.data.model.InboundValidation>> {
    /**
     * pageNo, pageSize, status and keyword are passed as given; no range checks here.
     */
    override suspend operator fun invoke() = repository.apiService.getInboundList(pageNo, pageSize, status, keyword)
}
