package manager

import android.content.Context
import app.prefs.PrefsStore

/** The signed-in account: the auth prefs and the token that ApiClient sends. */
class AccountManager(context: Context) {
    val store = PrefsStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE))

    val token: String? get() = store.sharedPreferences.getString("jwt_token", null)
}
