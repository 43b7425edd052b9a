package app.remote

class WmsOutboundMetaCall(
    private val repository: RecordListApi,
    private val outboundId: Long,
) {
    /**
     * The outbound id is fixed at construction; each invoke refetches its meta.
     */
    suspend operator fun invoke() =
        repository.apiService.getWmsOutboundMeta(outboundId)
}
