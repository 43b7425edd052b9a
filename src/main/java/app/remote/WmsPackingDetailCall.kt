/*
 * Binds task and package ids to the packing-detail request as a no-argument suspend function
 * returning its response.
 */
package app.remote

class WmsPackingDetailCall(
    private val repository: OutboundRepository,
    private val taskId: Long,
    private val packageId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.WmsPackingDetail> {
    override suspend operator fun invoke() =
        repository.apiService.getWmsPackingDetail(taskId, packageId)
}
