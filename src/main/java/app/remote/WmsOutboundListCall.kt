/*
 * Binds a parameter map, passed as given, to the paged outbound-list request as a no-argument
 * suspend function returning its response.
 */
package app.remote

class WmsOutboundListCall(
    private val repository: OutboundRepository,
    private val params: Map<String, String>,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.api.PageData<com.fenrorel.twms.pda.data.model.PdaOutboundItem>> {
    override suspend operator fun invoke() =
        repository.apiService.getWmsOutboundList(params)
}
