/*
 * Covers MainActivity's Home screen against a WmsServer stub. With no stored warehouse, a picker
 * dialog lists the stub's warehouses and module cards are refused until one is picked. Logout,
 * after confirmation, empties the stored preferences and starts LoginActivity. setUp stores the
 * URL and an admin token but no warehouse, so the picker appears on start; the logout test stores
 * a warehouse itself. shownDialog returns only a dialog that is still showing, which lets the
 * tests tell a dismissed picker from an open one.
 */
package home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import area.destination
import area.idleUntil
import area.pointAt
import area.signIn
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import com.fenrorel.twms.pda.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wms.WmsServer

/** Home: picking the warehouse from the server's list before any module opens; logout. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = WmsServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        pointAt(server)
        signIn(server.state.newToken("admin"))
    }

    @After
    fun tearDown() = server.stop()

    private fun start(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home counts as ready once the goods card is in the view tree.
        idleUntil("home") { a.findViewById<View>(R.id.cardGoods) != null }
        return a
    }

    private fun shownDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    @Test
    fun withoutWarehouseTheListIsOfferedAndModulesWaitForAPick() {
        val a = start()
        idleUntil("picker pops") { shownDialog() != null }
        // Dismisses the first picker with its negative button, so the card tap below meets no
        // selected warehouse.
        shownDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        a.findViewById<View>(R.id.cardGoods).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.warehouse_select_hint)))
        // The refused tap leaves navigation on homeFragment.
        assertEquals(R.id.homeFragment, destination(a))
        // The !! relies on the refused tap having shown the picker again, since the first one was
        // dismissed above.
        val list = shownDialog()!!.listView
        assertEquals(listOf("上海一号仓", "北京二号仓"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Picks index 1, the second warehouse; its id 2 and its name, code and full name are what
        // the next checks expect in the warehouse preferences.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val saved = app.getSharedPreferences("warehouse", 0)
        assertEquals(2L, saved.getLong("warehouse_id", -1))
        assertEquals(listOf("北京二号仓", "BJ02", "北京顺义二号仓库"),
            listOf("warehouse_name", "warehouse_code", "warehouse_full_name").map { saved.getString(it, null) })
        assertEquals("北京二号仓", a.findViewById<TextView>(R.id.tvWarehouseName).text.toString())
        a.findViewById<View>(R.id.cardGoods).performClick()
        // With a warehouse now stored, the same card tap reaches goodsFragment.
        idleUntil("goods") { destination(a) == R.id.goodsFragment }
    }

    @Test
    fun logoutAfterConfirmClearsTheStoresAndOpensLoginAsANewTask() {
        // A warehouse is stored up front, so no picker appears and the only dialog is the logout
        // confirmation.
        app.getSharedPreferences("warehouse", 0).edit().putLong("warehouse_id", 1L).putString("warehouse_name", "上海一号仓").commit()
        // A departure entry keyed by user is seeded, so the test can see that logout empties this
        // store as well as auth and warehouse.
        app.getSharedPreferences("departure", 0).edit().putString("departure::admin", "{}").commit()
        val a = start()
        a.findViewById<View>(R.id.btnLogout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shownDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The store name is passed as the assertion message, so a failure says which preferences
        // were left non-empty.
        for (name in listOf("auth", "warehouse", "departure")) assertEquals(name, emptyMap<String, Any>(), app.getSharedPreferences(name, 0).all)
        val login = shadowOf(a).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Flags must equal exactly NEW_TASK together with CLEAR_TASK, so the login screen starts
        // in a fresh task with the old screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
    }
}
