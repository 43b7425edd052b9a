package app.remote

class PackingProgressCall(
    private val repository: RecordListApi,
    private val taskId: Long,
) {
    /**
     * The task id is fixed at construction; call again to refresh progress.
     */
    suspend operator fun invoke() =
        repository.apiService.getPackingProgress(taskId)
}
