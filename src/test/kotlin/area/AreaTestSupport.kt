package area

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import network.ApiClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wms.WmsServer

/** What the area tests share: the app pointed at the WMS stub, signed in, on a warehouse, and waits on the main looper. */

private val app get() = RuntimeEnvironment.getApplication()

/** The server setting names [server]; the client built for an earlier one is dropped. */
fun pointAt(server: WmsServer) {
    app.getSharedPreferences("server_config", 0).edit().putString("base_url", server.baseUrl).commit()
    ApiClient.reset()
}

/** A stored session of admin with [token] and, where given, [permissions]. */
fun signIn(token: String, permissions: Set<String>? = null) {
    val auth = app.getSharedPreferences("auth", 0).edit().putString("jwt_token", token).putString("username", "admin")
    if (permissions != null) auth.putStringSet("permissions", permissions)
    auth.commit()
}

/** The stub's first warehouse kept as the selected one. */
fun keepWarehouse() {
    app.getSharedPreferences("warehouse", 0).edit().putLong("warehouse_id", 1L).putString("warehouse_name", "上海一号仓").commit()
}

fun idleUntil(what: String = "the screen", done: () -> Boolean) {
    repeat(800) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(25) }
    throw AssertionError("timed out: $what")
}

/** A code as the terminal's scanner broadcasts it. */
fun scan(code: String) = app.sendBroadcast(Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", code))

fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

fun destination(a: MainActivity) =
    (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

fun findEditText(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
    else -> null
}
