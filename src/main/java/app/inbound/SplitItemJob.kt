/*
 * Builds a split request from the constructor values, sends it for viewModel.inboundId and
 * detailId through the repository, and reacts to the result on the view model.
 */
package app.inbound

import app.remote.SplitInboundItemCall
import app.result.Failure
import app.result.Success
import com.fenrorel.twms.pda.data.model.SplitItemRequest

/**
 * 拆单任务：把 detailId 对应明细按 splitQty 拆出一部分，并可选指定新库位。
 *
 * 成功则提示并重新加载详情；失败把 [Failure.error] 写入 viewModel.mutableAlert 并复位 mutableBusy。
 */
class SplitItemJob(
    private val viewModel: InboundDetailViewModel,
    private val detailId: Long,
    private val splitQty: Double,
    private val newLocId: Long?,
    private val newLocCode: String?,
    private val rem: String?,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        // newLocId, newLocCode and rem are nullable and go into the request unchanged, null
        // included.
        val body = SplitItemRequest(splitQty, newLocId, newLocCode, rem)
        val r = viewModel.repository.execute(SplitInboundItemCall(viewModel.repository, viewModel.inboundId, detailId, body))
        when (r) {
            is Success -> { viewModel.mutableToast.value = "明细拆分成功"; viewModel.loadDetail(viewModel.inboundId) }
            is Failure -> {
                viewModel.mutableAlert.value = r.message
                // Busy clears only on failure; the success branch leaves it as is and calls
                // loadDetail.
                viewModel.mutableBusy.value = false
            }
        }
    }
}
