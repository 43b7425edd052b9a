/*
 * Wraps the repository's captcha request as a no-argument suspend function returning the Retrofit
 * response.
 */
package app.remote

class CaptchaCall(
    private val repository: AuthRepository,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.CaptchaData> {
    override suspend operator fun invoke() = with(repository) {
        api.getCaptcha()
    }
}
