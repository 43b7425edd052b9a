/*
 * Drives MainActivity under Robolectric against a local WmsServer to check the app shell. Each
 * test points the app at a fresh server and keeps a saved warehouse. `start` then stores a token
 * and builds the activity, and waits until the Home cards exist. From there the tests cover three
 * cases: landing on Home with the user and warehouse shown, a scan after navigating up reaching
 * the inventory screen, and an unauthorized list load clearing the stored token and starting
 * LoginActivity.
 */
package shell

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import area.destination
import area.idleUntil
import area.keepWarehouse
import area.pointAt
import area.scan
import area.signIn
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import com.fenrorel.twms.pda.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wms.WmsServer

/** The main shell: start on Home, scans reaching only the visible screen, a 401 ending the session. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own running server and state,
     * and tearDown stops it.
     */
    private val server = WmsServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        pointAt(server)
        keepWarehouse()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The token must be stored before the activity is built so that it is present when
     * MainActivity starts; the wait on cardGoods means Home has been inflated.
     */
    private fun start(token: String): MainActivity {
        signIn(token)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("home") { a.findViewById<View>(R.id.cardGoods) != null }
        return a
    }

    /** Also the saved warehouse: it shows on the card and the picker does not pop once the list has loaded. */
    @Test
    fun storedTokenStartsOnHomeWithUserAndSavedWarehouse() {
        val a = start(server.state.newToken("admin"))
        assertEquals(R.id.homeFragment, destination(a))
        assertEquals("admin", a.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The progress going GONE marks the warehouse list as loaded, so the null dialog at the
        // end shows the picker did not open after loading rather than not yet.
        idleUntil("list loaded") { a.findViewById<View>(R.id.progressWarehouse).visibility == View.GONE }
        assertEquals("上海一号仓", a.findViewById<TextView>(R.id.tvWarehouseName).text.toString())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun afterUpTheScanGoesToTheNewVisibleScreenOnly() {
        val a = start(server.state.newToken("admin"))
        // Goods is opened first and then left by navigating up, so the later scan must go to the
        // inventory screen alone and not to the screen left behind.
        a.findViewById<View>(R.id.cardGoods).performClick()
        idleUntil("goods") { destination(a) == R.id.goodsFragment }
        a.onSupportNavigateUp()
        idleUntil("home again") { a.findViewById<View>(R.id.cardInventory) != null }
        assertEquals(R.id.homeFragment, destination(a))
        a.findViewById<View>(R.id.cardInventory).performClick()
        idleUntil("inventory") { a.findViewById<View>(R.id.rvInventory) != null }
        scan("6901234567001")
        // Two stock rows for the scanned code, with the code also written into etSearch, show that
        // the inventory screen received the scan.
        idleUntil("stock listed") { a.findViewById<RecyclerView>(R.id.rvInventory).adapter!!.itemCount == 2 }
        assertEquals("6901234567001", a.findViewById<EditText>(R.id.etSearch).text.toString())
    }

    @Test
    fun unauthorizedListLoadClearsTokenAndOpensLogin() {
        // A token the server never issued, so the first authenticated request, the outbound list
        // load, gets a 401.
        val a = start("never-issued")
        a.findViewById<View>(R.id.cardOutbound).performClick()
        // The wait polls the "auth" preferences until "jwt_token" is gone, which is the first
        // visible effect of the 401.
        idleUntil("token cleared") { app.getSharedPreferences("auth", 0).getString("jwt_token", null) == null }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Masking the flags checks only that NEW_TASK is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // The navigation graph is left on the outbound scan screen; login is a separately started
        // activity.
        assertEquals(R.id.outboundScanFragment, destination(a))
    }
}
