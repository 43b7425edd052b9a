package manager

import android.content.Context
import android.content.Intent
import com.fenrorel.twms.pda.ui.login.LoginActivity
import di.AppContainer

/** Ends an expired session: the token is dropped and the login screen opens as a new task. */
class SessionManager(private val context: Context) {
    fun expire() {
        AppContainer.getAuthStore().sharedPreferences.edit().remove("jwt_token").apply()
        context.startActivity(
            Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
