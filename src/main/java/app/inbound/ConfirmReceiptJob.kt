package app.inbound

import app.remote.ConfirmInboundCall
import app.result.Failure
import app.result.Success

/**
 * 确认收货任务：对入库单执行确认收货。
 *
 * 失败时把 [Failure.error] 写入 viewModel.mutableAlert；无论成功失败，最后都由
 * viewModel.mutableBusy 收尾。
 */
class ConfirmReceiptJob(
    private val viewModel: InboundDetailViewModel,
    private val id: Long,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        val r = viewModel.repository.execute(ConfirmInboundCall(viewModel.repository, id))
        when (r) {
            is Success -> { viewModel.mutableToast.value = "收货确认成功"; viewModel.mutableLoading.value = true }
            is Failure -> { viewModel.mutableAlert.value = r.message }
        }
        // mutableBusy resets after either branch. A failure triggers no reload.
        viewModel.mutableBusy.value = false
    }
}
