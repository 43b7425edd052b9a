package app.outbound

import app.result.Failure
import app.result.Success

internal class LoadOutboundIdJob(
    private val viewModel: OutboundScanViewModel,
    private val order: String,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.fetchRecordPage(keyword = order)) {
            is Success -> {
                // Only the first record of the page is used; its id is published on errorMessage.
                val item = result.data.list.firstOrNull()
                if (item != null) {
                    viewModel.errorMessage.f(item.id)
                } else {
                    viewModel.errorLiveData.f("未找到出库单: $order")
                }
            }
            is Failure -> {
                viewModel.errorLiveData.f(result.message)
                if (result.code == 401) viewModel.unauthorized.f(true)
            }
        }
        // Loading is cleared on every path, including when no record matches.
        viewModel.loading.f(false)
    }
}
