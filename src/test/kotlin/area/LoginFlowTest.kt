/*
 * Exercises LoginActivity against WmsServer stubs. It covers the captcha fetched on start, a good
 * and a bad login, and blank-field checks that send nothing. It also covers a captcha fetch
 * against an unreachable server and the five-tap switch to a custom server URL. open waits until
 * the view model's captcha id is one the given stub issued, so fields are never filled before a
 * captcha exists. Correct answers come from the stub's captchas map, keyed by captcha id. setUp
 * stores only the server URL; a test that needs a session stores the token itself.
 */
package login

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import area.dialog
import area.findEditText
import area.idleUntil
import area.pointAt
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import com.fenrorel.twms.pda.ui.login.LoginActivity
import config.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wms.WmsServer

/** The launcher: captcha, log in, blank-field checks and the hidden server switch, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val server = WmsServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        pointAt(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Null until the view model has loaded a captcha.
     */
    private fun captchaId(activity: LoginActivity) = activity.getLoginViewModel().captcha.value?.captchaId

    /** The launcher opened, with its first captcha loaded from [from]. */
    private fun open(from: WmsServer = server): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Checking that the id is in from's map, not just that it is present, shows the captcha
        // came from that server; the server-switch test relies on this.
        idleUntil("captcha") { captchaId(activity)?.let { from.state.captchas.containsKey(it) } == true }
        return activity
    }

    private fun fill(activity: LoginActivity, user: String, password: String, captcha: String) {
        activity.findViewById<EditText>(R.id.etUsername).setText(user)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<EditText>(R.id.etCaptcha).setText(captcha)
        // The fields are set before the click, so the submit reads these values.
        activity.findViewById<View>(R.id.btnLogin).performClick()
    }

    private fun error(activity: LoginActivity) = activity.findViewById<TextView>(R.id.tvError)

    @Test
    fun captchaFetchedOnOpenIsShown() {
        val activity = open()
        val bitmap = (activity.findViewById<ImageView>(R.id.ivCaptcha).drawable as BitmapDrawable).bitmap
        // 120 by 44 pixels is the decoded bitmap size expected from the stub's image.
        assertEquals(120, bitmap.width)
        assertEquals(44, bitmap.height)
        assertEquals(View.GONE, error(activity).visibility)
        // the application bound the printer (stand-in) on its start
        assertTrue((app as com.fenrorel.twms.pda.TwmsApplication).printerService != null)
    }

    @Test
    fun storedTokenForwardsTheLauncherToMain() {
        // A token is stored before the activity is built, so LoginActivity skips the form and
        // starts MainActivity during setup.
        app.getSharedPreferences("auth", 0).edit().putString("jwt_token", server.state.newToken("admin")).commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goodLoginStoresTheSessionAndOpensMain() {
        val activity = open()
        // The answer is looked up in the stub by the captcha id the screen currently holds.
        fill(activity, "admin", "admin123", server.state.captchas.getValue(captchaId(activity)!!))
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent found on the passing
        // poll is kept in next.
        idleUntil("main") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        val auth = app.getSharedPreferences("auth", 0)
        // The stored token is looked up in the stub's token map, which shows the stub issued it
        // for admin.
        assertEquals("admin", server.state.tokens[auth.getString("jwt_token", null)])
        assertEquals("admin", auth.getString("username", null))
        // The stored permissions must be exactly these three.
        assertEquals(setOf("wh:outbound:audit", "wh:outbound:cancel", "wh:outbound:out"), auth.getStringSet("permissions", null))
    }

    @Test
    fun badLoginShowsTheServersMessageAndANewCaptcha() {
        val activity = open()
        val first = captchaId(activity)!!
        fill(activity, "admin", "wrong", server.state.captchas.getValue(first))
        idleUntil("error") { error(activity).visibility == View.VISIBLE }
        assertEquals("用户名或密码错误", error(activity).text.toString())
        // A failed login must load a fresh captcha: its id must differ from first and be one the
        // stub issued.
        idleUntil("new captcha") { captchaId(activity) != first && server.state.captchas.containsKey(captchaId(activity)) }
        val button = activity.findViewById<TextView>(R.id.btnLogin)
        assertTrue(button.isEnabled)
        // After the failure, the button must be enabled again and show its normal label.
        assertEquals("登 录", button.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(app.getSharedPreferences("auth", 0).getString("jwt_token", null))
    }

    /** The message that a login attempt with these fields shows. */
    private fun attempt(activity: LoginActivity, user: String, password: String, captcha: String): String {
        // Clearing the error first means the returned text comes from this attempt, not from an
        // earlier one.
        error(activity).text = ""
        fill(activity, user, password, captcha)
        shadowOf(Looper.getMainLooper()).idle()
        return error(activity).text.toString()
    }

    @Test
    fun blankFieldsShowTheirMessagesAndSendNothing() {
        val activity = open()
        val id = captchaId(activity)!!
        // A whitespace-only username counts as blank, just like the empty password on the next
        // line.
        assertEquals("请输入用户名和密码", attempt(activity, " ", "admin123", "1234"))
        assertEquals("请输入用户名和密码", attempt(activity, "admin", "", "1234"))
        assertEquals("请输入验证码", attempt(activity, "admin", "admin123", " "))
        assertTrue(server.state.captchas.containsKey(id))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun captchaFailureShowsTheErrorAndLoginAsksForACaptcha() {
        // Starts a stub and stops it at once to get a base URL that nothing answers, so the
        // captcha request fails with a network error.
        val down = WmsServer().start().let { it.baseUrl.also { _ -> it.stop() } }
        app.getSharedPreferences("server_config", 0).edit().putString("base_url", down).commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleUntil("error") { error(activity).visibility == View.VISIBLE }
        assertTrue(error(activity).text.startsWith("网络错误"))
        // No captcha image is set when the fetch fails.
        assertNull(activity.findViewById<ImageView>(R.id.ivCaptcha).drawable)
        // With no captcha loaded, a fully filled form is refused with the request-a-captcha-first
        // message.
        assertEquals("请先获取验证码", attempt(activity, "admin", "admin123", "1234"))
    }

    @Test
    fun fiveTapsSwitchToACustomServer() {
        val activity = open()
        val other = WmsServer().start()
        try {
            // Five taps on the hidden view open the server list dialog.
            repeat(5) { activity.findViewById<View>(R.id.viewSecretTap).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            val list = dialog().listView
            // The list shows each configured server's name, followed by one custom-address entry
            // at the end.
            assertEquals(ServerConfig.servers.map { it.first } + "自定义地址...", (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
            // Position servers.size is the custom-address entry.
            list.performItemClick(null, ServerConfig.servers.size, 0L)
            shadowOf(Looper.getMainLooper()).idle()
            val custom = dialog()
            // The URL is typed with any trailing slash removed, yet the stored and shown value
            // below must equal other.baseUrl exactly.
            findEditText(custom.window!!.decorView)!!.setText(other.baseUrl.removeSuffix("/"))
            custom.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // A captcha issued by other shows that the login screen now talks to the new server.
            idleUntil("captcha from the second server") { captchaId(activity)?.let { other.state.captchas.containsKey(it) } == true }
            assertEquals(other.baseUrl, app.getSharedPreferences("server_config", 0).getString("base_url", null))
            assertEquals(other.baseUrl, activity.findViewById<TextView>(R.id.tvServerHint).text.toString())
        } finally {
            // Stops the second stub even when an assertion fails, because tearDown stops only
            // server.
            other.stop()
        }
    }
}
