package app.remote

class WmsPackingDetailCall(
    private val repository: RecordListApi,
    private val taskId: Long,
    private val packageId: Long,
) {
    /**
     * Task and package ids are fixed at construction; each invoke refetches that detail.
     */
    suspend operator fun invoke() =
        repository.apiService.getWmsPackingDetail(taskId, packageId)
}
