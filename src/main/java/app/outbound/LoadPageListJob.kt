package app.outbound

import app.result.Failure
import app.result.Success

internal class LoadPageListJob(
    private val viewModel: OutboundScanViewModel,
) {
    suspend operator fun invoke() {
        // Null or blank search text is sent as no keyword.
        val query = viewModel.searchText?.takeIf { it.isNotBlank() }
        val status = viewModel.lastQuery
        when (val result = viewModel.repository.fetchRecordPage(status = status, keyword = query)) {
            is Success -> viewModel.loadingState.f(result.data.list)
            is Failure -> {
                viewModel.errorLiveData.f(result.message)
                // A 401 failure also raises the unauthorized flag, on top of the message.
                if (result.code == 401) viewModel.unauthorized.f(true)
            }
        }
        // Loading is cleared after both outcomes.
        viewModel.loading.f(false)
    }
}
