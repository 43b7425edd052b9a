package app.remote

/** RecordListApi.deleteWmsPacking 的调用包装 */
class DeletePackingCall(
    private val repository: RecordListApi,
    private val outboundId: Long,
    private val packingId: Long,
) : suspend () -> retrofit2.Response<Unit> {
    override suspend operator fun invoke() =
        repository.apiService.deleteWmsPacking(outboundId, packingId)
}
