/*
 * Invoking it posts a new packing for the stored order id, with no request body.
 */
package app.remote

/** OutboundRepository.createPacking 的调用包装 */
class CreatePackingCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.CreatePackingResponse> {
    override suspend operator fun invoke() =
        repository.apiService.createPacking(outboundId)
}
