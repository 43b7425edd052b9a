/*
 * Defers a barcode scan against one inbound record; both the id and the barcode are fixed at
 * construction and sent on each invocation.
 */
package app.remote

/** InboundRepository.scanInboundGoods 的调用包装 */
class ScanInboundGoodsCall(
    private val repository: InboundRepository,
    private val inboundId: Long,
    private val barcode: String,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.InboundScanResult> {
    override suspend operator fun invoke() = repository.apiService.scanInboundGoods(inboundId, barcode)
}
