package prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** Per-user departure presets, stored as JSON under departure::<username>. */
class DeparturePrefs(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("departure", Context.MODE_PRIVATE)

    @JvmField
    val gson = Gson()
}
