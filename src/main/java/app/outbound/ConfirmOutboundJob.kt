package app.outbound

import app.remote.ConfirmOutboundCall
import com.fenrorel.twms.pda.data.model.ConfirmOutboundRequest
import app.result.Failure
import app.result.Success

internal class ConfirmOutboundJob(
    private val items: List<ConfirmOutboundItem>,
    private val viewModel: PackingViewModel,
) {
    suspend operator fun invoke() {
        // An empty item list is sent as null rather than as an empty list.
        val request = ConfirmOutboundRequest(items.ifEmpty { null })
        when (val result = viewModel.repository.request(ConfirmOutboundCall(viewModel.repository, viewModel.outboundId, request))) {
            is Success -> {
                viewModel.toastLiveData.f("出库确认成功")
                viewModel.loadingLiveData.f(true)
            }
            is Failure -> {
                viewModel.errorLiveData.f(result.message)
            }
        }
        // Busy is cleared after both outcomes; success also raises the loading flag.
        viewModel.busyLiveData.f(false)
    }
}
