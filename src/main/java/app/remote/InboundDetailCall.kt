package app.remote

/** QueryApi.getInboundDetail 的调用包装 */
class InboundDetailCall(
    private val repository: QueryApi,
    private val inboundId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.InboundDetail> {
    /**
     * The result type is inferred from getInboundDetail, so it follows that signature.
     */
    override suspend operator fun invoke() = repository.apiService.getInboundDetail(inboundId)
}
