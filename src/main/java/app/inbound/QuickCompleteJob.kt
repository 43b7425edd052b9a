/*
 * Submits each given inbound item to its preset location, one request at a time, and counts the
 * successes; it then shows the tally, such as 3/5, and reloads the order detail.
 */
package app.inbound

import app.remote.ScanInboundLocationCall
import app.result.Success
import com.fenrorel.twms.pda.data.model.InboundItem
import com.fenrorel.twms.pda.data.model.ScanLocationRequest

/**
 * 快速完成入库任务：把传入的 [inboundItems] 逐条按其已有库位提交入库。
 *
 * 逐条调用 [ScanInboundLocationCall]（库位已在 [inboundItems] 中给定，无需再扫码），
 * 完成后提示成功条数并重新加载详情。
 *
 * @param inboundItems 待快速完成的入库明细（均已选好库位）。
 * @param warehouseId 所属入库单 id，同时用于重新加载详情。
 */
class QuickCompleteJob(
    private val inboundItems: List<InboundItem>,
    private val viewModel: InboundDetailViewModel,
    private val warehouseId: Long,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        var ok = 0
        for (it in inboundItems) {
            // The non-null assertion means an item without locationId throws and ends the loop
            // before later items are sent; both exception fields are always sent as null.
            val body = ScanLocationRequest(it.id, it.locationId!!, it.qty, null, null)
            val r = viewModel.repository.execute(ScanInboundLocationCall(viewModel.repository, warehouseId, body))
            if (r is Success) ok++
        }
        viewModel.mutableToast.value = "已快速完成 $ok/${inboundItems.size} 条明细"
        viewModel.loadDetail(warehouseId)
        viewModel.mutableLoading.value = true
    }
}
