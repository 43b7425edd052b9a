package app.remote

class WmsOutboundListCall(
    private val repository: RecordListApi,
    private val params: Map<String, String>,
) {
    /**
     * The query map is fixed at construction and passed unchanged on every invoke.
     */
    suspend operator fun invoke() =
        repository.apiService.getWmsOutboundList(params)
}
