package app.prefs

import android.content.SharedPreferences

/** The auth prefs (jwt_token, username, permissions); its readers know it under three names. */
class PrefsStore(@JvmField val sharedPreferences: SharedPreferences) {
    @JvmField val prefs: SharedPreferences = sharedPreferences
    @JvmField val preferences: SharedPreferences = sharedPreferences
}
