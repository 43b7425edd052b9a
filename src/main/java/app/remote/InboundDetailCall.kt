/*
 * Defers fetching one inbound record's detail; the id given at construction goes to
 * apiService.getInboundDetail each time it is invoked.
 */
package app.remote

/** InboundRepository.getInboundDetail 的调用包装 */
class InboundDetailCall(
    private val repository: InboundRepository,
    private val inboundId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.InboundDetail> {
    override suspend operator fun invoke() = repository.apiService.getInboundDetail(inboundId)
}
