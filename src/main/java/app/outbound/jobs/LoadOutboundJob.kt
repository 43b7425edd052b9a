package app.outbound.jobs

import app.remote.CaptchaCall
import app.result.Failure
import app.result.Success

internal class LoadOutboundJob(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        // Requests captcha data; success publishes it, and failure publishes only the error
        // message.
        when (val result = viewModel.repository.request(CaptchaCall(viewModel.repository))) {
            is Success -> viewModel.captchaData.f(result.data)
            is Failure -> viewModel.errorMessage.f(result.message)
        }
    }
}
