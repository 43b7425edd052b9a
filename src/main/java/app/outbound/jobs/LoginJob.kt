/*
 * Submits the username, password, captcha text and key through loginAndSave. On success it sets
 * mutableLoading to true. On failure it shows the message as an alert and requests a new captcha.
 */
package app.outbound.jobs

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class LoginJob(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    private val captcha: String,
    private val key: String,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (val result = viewModel.repository.loginAndSave(username, password, captcha, key)) {
            is Success -> viewModel.mutableLoading.value = true
            is Failure -> {
                viewModel.mutableAlert.value = result.message
                // On failure a fresh captcha is fetched, so the next attempt uses a newly fetched
                // captcha.
                viewModel.fetchCaptcha()
            }
        }
        // The busy flag raised for the submit is cleared after both outcomes.
        viewModel.mutableBusy.value = false
    }
}
