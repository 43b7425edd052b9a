/*
 * Binds a detail id to the PDA outbound-detail request, invoked as a no-argument suspend function
 * returning its response.
 */
package app.remote

class PdaOutboundDetailCall(
    private val repository: OutboundRepository,
    private val detailId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.PdaOutboundDetail> {
    override suspend operator fun invoke() =
        repository.apiService.getPdaOutboundDetail(detailId)
}
