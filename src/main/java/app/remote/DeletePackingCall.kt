/*
 * Invoking it deletes one package of an order; the Unit response reports success only through its
 * status.
 */
package app.remote

/** OutboundRepository.deleteWmsPacking 的调用包装 */
class DeletePackingCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
    private val packingId: Long,
) : suspend () -> retrofit2.Response<Unit> {
    override suspend operator fun invoke() =
        repository.apiService.deleteWmsPacking(outboundId, packingId)
}
