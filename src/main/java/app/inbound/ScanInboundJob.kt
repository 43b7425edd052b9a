package app.inbound

import app.remote.ScanInboundLocationCall
import app.result.Failure
import app.result.Success
import com.fenrorel.twms.pda.data.model.ScanLocationRequest

/**
 * 扫码入库任务：按明细 itemId + 库位 locationId/Code 提交入库。
 *
 * 成功则提示并重新加载详情；失败把 [Failure.error] 写入 viewModel.mutableAlert 并复位 mutableBusy。
 */
class ScanInboundJob(
    private val viewModel: InboundDetailViewModel,
    private val itemId: Long,
    private val locationId: Long,
    private val qty: Double,
    private val exceptionReason: String?,
    private val exceptionRemark: String?,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        // itemId, locationId, qty, exceptionReason and exceptionRemark are sent exactly as passed in.
        val body = ScanLocationRequest(itemId, locationId, qty, exceptionReason, exceptionRemark)
        val r = viewModel.repository.execute(ScanInboundLocationCall(viewModel.repository, viewModel.inboundId, body))
        // Only Failure resets mutableBusy here. Success instead reloads detail for the same
        // inboundId.
        when (r) {
            is Success -> { viewModel.mutableToast.value = "扫码入库成功"; viewModel.loadDetail(viewModel.inboundId) }
            is Failure -> { viewModel.mutableAlert.value = r.message; viewModel.mutableBusy.value = false }
        }
    }
}
