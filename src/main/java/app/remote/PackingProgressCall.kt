/*
 * Binds a task id to the packing-progress request as a no-argument suspend function returning the
 * Retrofit response.
 */
package app.remote

class PackingProgressCall(
    private val repository: OutboundRepository,
    private val taskId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.PackingProgress> {
    override suspend operator fun invoke() =
        repository.apiService.getPackingProgress(taskId)
}
