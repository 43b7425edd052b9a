/*
 * Binds task and package ids to the finish-packing request as a no-argument suspend function
 * returning its response.
 */
package app.remote

class FinishPackingCall(
    private val repository: OutboundRepository,
    private val taskId: Long,
    private val packageId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.FinishPackingResponse> {
    override suspend operator fun invoke() =
        repository.apiService.finishPacking(taskId, packageId)
}
