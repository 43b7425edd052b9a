/*
 * Fetches the inbound order detail for itemId through the repository and stores it in
 * mutableDetail, reporting errors to mutableAlert; invoke lets it run as a suspend lambda.
 */
package app.inbound

import app.remote.InboundDetailCall
import app.result.Failure
import app.result.Success

/**
 * 加载入库单详情任务：按 id 拉取详情并写入 viewModel.mutableDetail。
 *
 * 失败时把 [Failure.error] 写入 viewModel.mutableAlert，401 额外置 viewModel.mutableSessionExpired 提示重登。
 */
class LoadItemDetailJob(
    private val viewModel: InboundDetailViewModel,
    private val itemId: Long,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        val r = viewModel.repository.execute(InboundDetailCall(viewModel.repository, itemId))
        when (r) {
            is Success -> { viewModel.mutableDetail.value = r.data }
            is Failure -> {
                viewModel.mutableAlert.value = r.message
                if (r.code == 401) viewModel.mutableSessionExpired.value = true
            }
        }
        // This is reached after both branches, so busy clears once the request returns.
        viewModel.mutableBusy.value = false
    }
}
