/*
 * Confirms the view model's current outbound order with a list of item entries, then shows a
 * success toast or the failure message as an alert. The busy flag is cleared after both outcomes.
 */
package app.outbound

import app.remote.ConfirmOutboundCall
import com.fenrorel.twms.pda.data.model.ConfirmOutboundItem
import com.fenrorel.twms.pda.data.model.ConfirmOutboundRequest
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class ConfirmOutboundJob(
    private val items: List<ConfirmOutboundItem>,
    private val viewModel: PackingViewModel,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // An empty items list is sent as null rather than as an empty list.
        val request = ConfirmOutboundRequest(items.ifEmpty { null })
        when (val result = viewModel.repository.execute(ConfirmOutboundCall(viewModel.repository, viewModel.outboundId, request))) {
            is Success -> {
                viewModel.mutableToast.value = "出库确认成功"
                // On success the job only sets loadingLiveData to true and does not reload
                // anything itself.
                viewModel.loadingLiveData.value = true
            }
            is Failure -> {
                viewModel.mutableAlert.value = result.message
            }
        }
        viewModel.mutableBusy.value = false
    }
}
