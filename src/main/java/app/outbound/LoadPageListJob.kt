/*
 * Reloads the outbound list using the view model's current search text and status filter, then
 * publishes the records on items or sets an error. Busy is cleared in every case.
 */
package app.outbound

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class LoadPageListJob(
    private val viewModel: OutboundScanViewModel,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // A null or blank search text is sent as no keyword.
        val query = viewModel.searchText?.takeIf { it.isNotBlank() }
        val status = viewModel.filter
        when (val result = viewModel.repository.fetchRecordPage(status = status, keyword = query)) {
            is Success -> viewModel.items.value = result.data.list
            is Failure -> {
                viewModel.error.value = result.message
                // A 401 code also sets the unauthorized flag.
                if (result.code == 401) viewModel.unauthorized.value = true
            }
        }
        viewModel.mutableBusy.value = false
    }
}
