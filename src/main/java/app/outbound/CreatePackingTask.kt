/*
 * Creates a new packing for the outbound and stores its id and code. It then sends one update
 * request that lists every source line still holding unpacked quantity, and reselects the
 * outbound. PackingViewModelKt wraps createPacking as a suspend lambda. The update step needs
 * detailLiveData to be loaded already; when its items are null, the step is skipped.
 */
package app.outbound

import app.remote.CreatePackingCall
import app.remote.UpdateWmsPackingCall
import com.fenrorel.twms.pda.data.model.UpdateWmsPackingItem
import com.fenrorel.twms.pda.data.model.UpdateWmsPackingRequest
import com.fenrorel.twms.pda.data.model.CreatePackingResponse
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/** The coroutine that btnNewPacking launches: createPacking on the given view model. */
internal class PackingViewModelKt(private val viewModel: PackingViewModel, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.createPacking()
}

internal suspend fun PackingViewModel.createPacking() {
    val oid = outboundId
    when (val r = repository.execute(CreatePackingCall(repository, oid))) {
        is Success -> {
            val p = r.data as CreatePackingResponse
            packingIdLiveData.value = p.packingId
            packingCodeLiveData.value = p.packingCode

            // 创建成功后，立即注入剩余未装箱的明细
            val packingId = p.packingId
            val detail = detailLiveData.value
            val sourceItems = detail?.items
            if (sourceItems != null) {
                // 尝试获取当前进度，若失败则使用源单数据
                val progressItems = progressLiveData.value?.items

                // The packed quantity comes from the progress line with the same outboundItemId
                // when progress is loaded, and falls back to the item's own packedQty otherwise.
                // For example, qty 5 with 3 packed leaves 2, so the line is sent with a zero
                // quantity. Qty 5 with 5 packed yields null, so that line is dropped.
                val updateItems = sourceItems.mapNotNull { item ->
                    val packed = if (progressItems != null) {
                        progressItems.find { it.outboundItemId == item.id }?.packedQty
                            ?: item.packedQty
                    } else {
                        item.packedQty
                    }
                    val unpacked = item.qty - packed
                    if (unpacked > 0) {
                        UpdateWmsPackingItem(
                            outboundItemId = item.id,
                            goodsId = item.goodsId ?: 0L,
                            goodsCode = item.goodsCode,
                            name = item.name,
                            qty = 0.0,
                            unitName = item.unitName
                        )
                    } else null
                }

                // No update request is sent when every line is already fully packed.
                if (updateItems.isNotEmpty()) {
                    val updateReq = UpdateWmsPackingRequest(items = updateItems)
                    repository.execute(UpdateWmsPackingCall(repository, outboundId, packingId, updateReq))
                }
            }

            mutableToast.value = "已创建装箱单: ${p.packingCode}"
            // Busy stays set on success, because selectPacking launches loadOutboundDetail, and
            // that call clears it.
            selectPacking(outboundId)
        }
        is Failure -> {
            mutableAlert.value = r.message
            mutableBusy.value = false
        }
    }
}
