package app.remote

class OutboundPhotosCall(
    private val repository: RecordListApi,
    private val outboundId: Long,
) {
    /**
     * The outbound id is fixed at construction; each invoke refetches its photos.
     */
    suspend operator fun invoke() =
        repository.apiService.getOutboundPhotos(outboundId)
}
