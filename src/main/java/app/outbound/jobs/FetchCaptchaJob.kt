/*
 * Requests a new captcha and stores it on mutableCaptcha, or shows the failure message as an
 * alert.
 */
package app.outbound.jobs

import app.remote.CaptchaCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class FetchCaptchaJob(private val viewModel: LoginViewModel, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // This job does not change the busy flag in either outcome.
        when (val result = viewModel.repository.execute(CaptchaCall(viewModel.repository))) {
            is Success -> viewModel.mutableCaptcha.value = result.data
            is Failure -> viewModel.mutableAlert.value = result.message
        }
    }
}
