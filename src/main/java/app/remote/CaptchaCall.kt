package app.remote

class CaptchaCall(
    private val repository: AuthRepository,
) {
    /**
     * Holds no state; each invoke asks the repository's api for a new captcha.
     */
    suspend operator fun invoke() = with(repository) {
        api.getCaptcha()
    }
}
