package inbound

import app.remote.InboundListCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/** Loads page 1 of the inbound documents for the status [filter] and the view model's code into resultList. */
class LoadScanJob(
    private val viewModel: InboundListViewModel,
    private val filter: String?,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (val r = viewModel.repository.execute(InboundListCall(viewModel.repository, 1, 200, filter, viewModel.keyword))) {
            is Success -> viewModel.resultList.value = r.data.list
            is Failure -> {
                viewModel.errorMessage.value = r.message
                if (r.code == 401) viewModel.mutableSessionExpired.value = true
            }
        }
        viewModel.mutableBusy.value = false
    }
}
