package app.remote

class PdaOutboundDetailCall(
    private val repository: RecordListApi,
    private val detailId: Long,
) {
    /**
     * The detail id is fixed at construction; each invoke fetches that detail again.
     */
    suspend operator fun invoke() =
        repository.apiService.getPdaOutboundDetail(detailId)
}
