/*
 * Drives the goods search, inventory search and app update flows end to end from MainActivity
 * against a local WmsServer stub. In setUp each test stores the stub's URL, an admin token issued
 * by the stub and the first warehouse. open starts MainActivity and taps a Home card, then waits
 * first for the card and then for the search field. Results are read from the RecyclerView
 * adapters through idleUntil, because replies arrive off the main thread. The update tests check
 * the dialog that MainActivity shows on start, which depends on whether the stub publishes a newer
 * version.
 */
package goods

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import area.idleUntil
import area.keepWarehouse
import area.pointAt
import area.scan
import area.signIn
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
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
import wms.GoodsRoutes
import wms.WmsServer

/** Goods search, inventory search and the update, reached from MainActivity the way the app does. */
@RunWith(RobolectricTestRunner::class)
class GoodsAreaTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started stub, and
     * setUp points the app at that stub's baseUrl.
     */
    private val server = WmsServer().start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        pointAt(server)
        // The token is issued by the stub's own state, so the server accepts it as admin's
        // session.
        signIn(server.state.newToken("admin"))
        keepWarehouse()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits twice: first for the Home card, because MainActivity may still be building, then for
     * etSearch, which appears only once the tapped module's screen is shown.
     */
    private fun open(card: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(card) != null }
        activity.findViewById<View>(card).performClick()
        idleUntil { activity.findViewById<View>(R.id.etSearch) != null }
        return activity
    }

    /**
     * Throws if the list has no adapter yet, so callers poll this only after the screen has
     * appeared.
     */
    private fun rows(activity: MainActivity, list: Int) = activity.findViewById<RecyclerView>(list).adapter!!

    @Test
    fun goodsKeywordSearchListsMatches() {
        val activity = open(R.id.cardGoods)
        activity.findViewById<EditText>(R.id.etSearch).setText("矿泉水")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        // Waits for any row before checking the exact count, so a slow reply fails with the
        // timeout message rather than with a wrong count.
        idleUntil { rows(activity, R.id.rvGoods).itemCount > 0 }
        assertEquals(2, rows(activity, R.id.rvGoods).itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutEmpty).visibility)
    }

    @Test
    fun goodsScanSearchesAndNoMatchShowsEmpty() {
        val activity = open(R.id.cardGoods)
        // The code arrives as a scanner broadcast; the next two assertions check that the screen
        // copies it into etSearch and searches on it.
        scan("6901234567201")
        idleUntil { rows(activity, R.id.rvGoods).itemCount == 1 }
        assertEquals("6901234567201", activity.findViewById<EditText>(R.id.etSearch).text.toString())
        assertEquals(1, rows(activity, R.id.rvGoods).itemCount)
        activity.findViewById<EditText>(R.id.etSearch).setText("不存在")
        // Fires the search field's editor action, as the keyboard's action key would, instead of
        // tapping the search button.
        activity.findViewById<EditText>(R.id.etSearch).onEditorAction(3)
        idleUntil { rows(activity, R.id.rvGoods).itemCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutEmpty).visibility)
    }

    @Test
    fun inventoryScanListsStockOfTheWarehouse() {
        val activity = open(R.id.cardInventory)
        scan("6901234567001")
        idleUntil { rows(activity, R.id.rvInventory).itemCount > 0 }
        assertEquals(2, rows(activity, R.id.rvInventory).itemCount)
        val list = activity.findViewById<RecyclerView>(R.id.rvInventory)
        // Rows are bound only after measure and layout; laying the list out at 1080x1920 gives it
        // room to bind its first rows, so getChildAt(0) exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("100 箱", list.getChildAt(0).findViewById<TextView>(R.id.tvQuantity).text.toString())
        assertEquals("A-01-01", list.getChildAt(0).findViewById<TextView>(R.id.tvLocation).text.toString())
    }

    @Test
    fun inventoryKeywordSearchOfOtherWarehouseShowsEmpty() {
        val activity = open(R.id.cardInventory)
        activity.findViewById<EditText>(R.id.etSearch).setText("洗衣液")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        // An empty answer gives no row count to wait for, so the test waits for the progress bar
        // to stop showing instead.
        idleUntil { !activity.findViewById<View>(R.id.progressBar).isShown }
        assertEquals(0, rows(activity, R.id.rvInventory).itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutEmpty).visibility)
    }

    @Test
    fun newerVersionDownloadsAndEndsAtTheInstaller() {
        // Publishes 1.1.0 before MainActivity starts, so its start-up version check finds a newer
        // release; sameVersionShowsNoDialog leaves this step out.
        GoodsRoutes.publish(server, "1.1.0")
        // Lets Robolectric's package manager report that package installs may be requested, so the
        // flow can go on to the installer.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: AlertDialog? = null
        // The lambda assigns the captured var, so the dialog found on the passing poll is kept for
        // the click below.
        idleUntil { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog != null }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var install: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent found on the passing
        // poll is kept in install rather than read a second time.
        idleUntil { install = shadowOf(activity).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun sameVersionShowsNoDialog() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idles a fixed 20 rounds of about 25 ms each, roughly half a second, because the expected
        // outcome is that nothing appears, which idleUntil cannot wait for.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
