/*
 * Runs one barcode scan against an inbound order, identified by detail.id, and writes the outcome
 * into the view model's LiveData, clearing mutableBusy afterwards.
 */
package app.inbound

import app.remote.ScanInboundGoodsCall
import app.result.Failure
import app.result.Success
import com.fenrorel.twms.pda.data.model.InboundDetail

/**
 * 匹配入库明细任务：扫码后按 barcode 匹配该入库单上的明细。
 *
 * 匹配结果非空时写入 viewModel.mutableMessage，matchedItems 为空时把提示写入
 * viewModel.mutableAlert；失败时写入 [Failure.error]。
 */
class MatchInboundItemJob(
    private val viewModel: InboundDetailViewModel,
    private val detail: InboundDetail,
    private val barcode: String,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        val r = viewModel.repository.execute(ScanInboundGoodsCall(viewModel.repository, detail.id, barcode))
        when (r) {
            is Success -> {
                val br = r.data
                // isNullOrEmpty treats a null and an empty matchedItems alike; scanning barcode
                // ABC with no hits shows the alert with ABC appended.
                if (br.matchedItems.isNullOrEmpty()) viewModel.mutableAlert.value = "未找到匹配的商品: $barcode"
                else viewModel.mutableMessage.value = br
            }
            is Failure -> {
                viewModel.mutableAlert.value = r.message
            }
        }
        // Busy clears in every branch.
        viewModel.mutableBusy.value = false
    }
}
