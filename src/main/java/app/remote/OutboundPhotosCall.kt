/*
 * Binds an outbound id to the outbound-photo request, callable as a no-argument suspend function
 * returning the response.
 */
package app.remote

class OutboundPhotosCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.OutboundPhotoListResponse> {
    override suspend operator fun invoke() =
        repository.apiService.getOutboundPhotos(outboundId)
}
