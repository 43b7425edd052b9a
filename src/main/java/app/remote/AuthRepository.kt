/*
 * Logs a user in through the API, then stores the returned token and the username in shared
 * preferences and refreshes the stored permission set from the user-info call. Both methods get a
 * RequestResult from the inherited execute and act only when it is Success.
 */
package app.remote

import androidx.core.content.edit
import app.keys.ApiCall
import app.prefs.PrefsStore
import app.result.Failure
import app.result.RequestResult
import app.result.Success
import com.fenrorel.twms.pda.data.api.ApiService
import com.fenrorel.twms.pda.data.model.LoginData
import com.fenrorel.twms.pda.data.model.LoginRequest

class AuthRepository(
    val api: ApiService,
    val prefs: PrefsStore,
) : ApiCall() {

    /**
     * On Failure the previously stored permissions stay as they were, while a null authorities
     * list stores an empty set.
     */
    suspend fun fetchAndSavePermissions(): Unit {
        when (val userInfo = execute { api.getUserInfo() }) {
            is Success -> {
                // Keep only non-blank authority names
                val perms = userInfo.data.authorities?.mapNotNull { a -> a.authority?.takeIf { it.isNotBlank() } }?.toSet() ?: emptySet()
                prefs.sharedPreferences.edit {
                    putStringSet("permissions", perms)
                }
            }
            is Failure -> Unit
        }
    }

    suspend fun loginAndSave(username: String, password: String, captcha: String, captchaId: String): RequestResult<LoginData> {
        val call = execute {
            api.login(LoginRequest(username, password, captcha, captchaId))
        }
        if (call is Success) {
            prefs.sharedPreferences.edit {
                putString("jwt_token", call.data.token)
            }
            prefs.sharedPreferences.edit {
                putString("username", username)
            }
            // Runs only after the token and username are stored, and its outcome never changes the
            // login result returned.
            fetchAndSavePermissions()
        }
        return call
    }
}
