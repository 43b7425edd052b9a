/*
 * Submits a location change for one line of the current inbound order, given by
 * viewModel.inboundId and the old and new location ids, then reports back through the view model.
 */
package app.inbound

import app.remote.UpdateInboundItemLocationCall
import app.result.Failure
import app.result.Success

/**
 * 修改库位任务：对单据 inboundId 提交库位修改。
 *
 * 成功则提示并重新加载详情；失败把 [Failure.error] 写入 viewModel.mutableAlert 并复位 mutableBusy。
 */
class ChangeLocationJob(
    private val viewModel: InboundDetailViewModel,
    private val oldId: Long,
    private val newId: Long,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        val r = viewModel.repository.execute(UpdateInboundItemLocationCall(viewModel.repository, viewModel.inboundId, oldId, newId))
        when (r) {
            is Success -> { viewModel.mutableToast.value = "库位修改成功"; viewModel.loadDetail(viewModel.inboundId) }
            is Failure -> {
                viewModel.mutableAlert.value = r.message
                // Only the failure branch clears busy here; the success branch leaves it as is and
                // calls loadDetail.
                viewModel.mutableBusy.value = false
            }
        }
    }
}
