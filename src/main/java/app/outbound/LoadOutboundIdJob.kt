/*
 * Looks up an outbound order by the given order string and publishes the matching id on
 * selectedId. On failure, or when no record matches, it sets an error message instead. In every
 * branch it clears the busy flag at the end.
 */
package app.outbound

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class LoadOutboundIdJob(
    private val viewModel: OutboundScanViewModel,
    private val order: String,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (val result = viewModel.repository.fetchRecordPage(keyword = order)) {
            is Success -> {
                // Only the first record of the page is used; its id is published as the navigation.
                val item = result.data.list.firstOrNull()
                if (item != null) {
                    viewModel.selectedId.value = item.id
                } else {
                    // An empty result page is reported as an error message that includes the
                    // searched order string.
                    viewModel.error.value = "未找到出库单: $order"
                }
            }
            is Failure -> {
                viewModel.error.value = result.message
                // A 401 code sets unauthorized in addition to the error message.
                if (result.code == 401) viewModel.unauthorized.value = true
            }
        }
        viewModel.mutableBusy.value = false
    }
}
