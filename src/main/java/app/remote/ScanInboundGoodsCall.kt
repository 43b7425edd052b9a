package app.remote

/** QueryApi.scanInboundGoods 的调用包装 */
class ScanInboundGoodsCall(
    private val repository: QueryApi,
    private val inboundId: Long,
    private val barcode: String,
) {
    /**
     * The barcode is forwarded as is; empty or blank strings are not rejected.
     */
    suspend operator fun invoke() = repository.apiService.scanInboundGoods(inboundId, barcode)
}
