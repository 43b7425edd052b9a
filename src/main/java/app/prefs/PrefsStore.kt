package app.prefs

import android.content.SharedPreferences

/** The auth prefs (jwt_token, username, permissions). */
class PrefsStore(@JvmField val sharedPreferences: SharedPreferences) {
}
