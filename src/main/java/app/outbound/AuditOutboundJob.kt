/*
 * Sends an audit or reverse-audit request for the view model's current outbound order through the
 * repository, then reports the result through the view model's observable fields. On success it
 * shows a toast and reloads the packing data with selectPacking. On failure it shows the server
 * message as an alert. The job reads repository and outboundId from the view model at call time.
 */
package app.outbound

import com.fenrorel.twms.pda.data.model.AuditOutboundRequest
import app.remote.AuditOutboundCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class AuditOutboundJob(
    private val auditResult: Int,
    private val remark: String?,
    private val viewModel: PackingViewModel,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // A blank or whitespace-only remark such as "  " is sent as null.
        val request = AuditOutboundRequest(auditResult, remark?.takeIf { it.isNotBlank() })
        when (val result = viewModel.repository.execute(AuditOutboundCall(viewModel.repository, viewModel.outboundId, request))) {
            is Success -> {
                // An auditResult of 1 picks the audit message; any other value, such as 0, picks
                // the reverse-audit message.
                val msg = if (auditResult == 1) "审核成功" else "反审核成功"
                viewModel.mutableToast.value = msg
                viewModel.selectPacking(viewModel.outboundId)
            }
            is Failure -> {
                viewModel.mutableAlert.value = result.message
                // Busy is cleared only in this branch; the success branch leaves it unchanged
                // here.
                viewModel.mutableBusy.value = false
            }
        }
    }
}
