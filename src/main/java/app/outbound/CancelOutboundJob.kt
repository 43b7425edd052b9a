/*
 * Voids the view model's current outbound order by sending a cancel request with an optional
 * reason, then reports the result through the toast or alert field. The busy flag is cleared after
 * both outcomes.
 */
package app.outbound

import app.remote.CancelOutboundCall
import com.fenrorel.twms.pda.data.model.CancelOutboundRequest
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class CancelOutboundJob(
    private val reason: String?,
    private val viewModel: PackingViewModel,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // A null, empty or whitespace-only reason is sent as null.
        val request = CancelOutboundRequest(reason?.takeIf { it.isNotBlank() })
        when (val result = viewModel.repository.execute(CancelOutboundCall(viewModel.repository, viewModel.outboundId, request))) {
            is Success -> {
                viewModel.mutableToast.value = "作废成功"
                // On success the job does not reload the data itself; it only sets loadingLiveData
                // to true.
                viewModel.loadingLiveData.value = true
            }
            is Failure -> {
                viewModel.mutableAlert.value = result.message
            }
        }
        viewModel.mutableBusy.value = false
    }
}
