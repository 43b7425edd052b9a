package app.outbound.jobs

import app.result.Failure
import app.result.Success

internal class SubmitOutboundFormJob(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    private val captcha: String,
    private val key: String,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.login(username, password, captcha, key)) {
            is Success -> viewModel.loadingData.f(true)
            is Failure -> {
                viewModel.errorMessage.f(result.message)
                // A failed login fetches a new captcha, so the next attempt does not reuse the old
                // one.
                viewModel.fetchCaptcha()
            }
        }
        // Loading is cleared after both outcomes.
        viewModel.loading.f(false)
    }
}
