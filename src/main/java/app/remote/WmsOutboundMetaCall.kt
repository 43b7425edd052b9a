/*
 * Binds an outbound id to the outbound-meta request as a no-argument suspend function returning
 * the Retrofit response.
 */
package app.remote

class WmsOutboundMetaCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.WmsOutboundMeta> {
    override suspend operator fun invoke() =
        repository.apiService.getWmsOutboundMeta(outboundId)
}
