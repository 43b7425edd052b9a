package app.remote

/** QueryApi.confirmInbound 的调用包装 */
class ConfirmInboundCall(
    private val repository: QueryApi,
    private val inboundId: Long,
) {
    /**
     * Suspends until the service returns; inboundId is the only input.
     */
    suspend operator fun invoke() = repository.apiService.confirmInbound(inboundId)
}
