package app.remote

class FinishPackingCall(
    private val repository: RecordListApi,
    private val taskId: Long,
    private val packageId: Long,
) {
    /**
     * Ids are fixed at construction, so every invoke repeats the same finishPacking call.
     */
    suspend operator fun invoke() =
        repository.apiService.finishPacking(taskId, packageId)
}
