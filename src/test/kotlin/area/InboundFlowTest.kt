package inbound

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import network.ApiClient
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

/** Inbound list and detail from the app's start: Home's inbound card, list, chips, scan search, a row, receipt, split, completion. */
@RunWith(RobolectricTestRunner::class)
class InboundFlowTest {
    private val server = WmsServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.getSharedPreferences("server_config", 0).edit().putString("base_url", server.baseUrl).commit()
        ApiClient.reset()
        app.getSharedPreferences("auth", 0).edit().putString("jwt_token", server.state.newToken("admin")).putString("username", "admin").commit()
        app.getSharedPreferences("warehouse", 0).edit().putLong("warehouse_id", 1L).putString("warehouse_name", "上海一号仓").commit()
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(what: String, cond: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(30) }
        throw AssertionError("timed out: $what")
    }

    private fun scan(code: String) {
        app.sendBroadcast(Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun tap(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home → inbound list with the stub's four documents; opens the document at [position] of the list filtered by [keyword]. */
    private fun openDocument(keyword: String?, rowsExpected: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("home") { activity.findViewById<View>(R.id.cardInbound) != null }
        activity.findViewById<View>(R.id.cardInbound).performClick()
        idleUntil("list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        if (keyword != null) {
            scan(keyword)
            idleUntil("scan search") { list.adapter?.itemCount == 1 }
            assertEquals(keyword, activity.findViewById<EditText>(R.id.etScanInput).text.toString())
        }
        tap(list, 0)
        idleUntil("detail") { activity.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount == rowsExpected }
        return activity
    }

    @Test
    fun chipsFilterByStatus() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("home") { activity.findViewById<View>(R.id.cardInbound) != null }
        activity.findViewById<View>(R.id.cardInbound).performClick()
        idleUntil("list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        activity.findViewById<View>(R.id.chipCancelled).performClick()
        idleUntil("cancelled") { list.adapter?.itemCount == 1 }
        activity.findViewById<View>(R.id.chipApproved).performClick()
        idleUntil("approved") { list.adapter?.itemCount == 2 }
    }

    @Test
    fun receiveScannedGoodsAtScannedLocationThenComplete() {
        val activity = openDocument("0502", 1)
        assertEquals("RK20240502002", activity.findViewById<TextView>(R.id.tvInboundCode).text.toString())
        assertEquals("0/1 行已扫", activity.findViewById<TextView>(R.id.tvProgress).text.toString())
        scan("6902234567001")
        idleUntil("receipt dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val receipt = dialog()
        receipt.findViewById<EditText>(R.id.etActualQty)!!.setText("48")
        receipt.findViewById<View>(R.id.btnScanLocation)!!.performClick()
        scan("B-02-01")
        assertEquals("B-02-01", receipt.findViewById<TextView>(R.id.tvLocationName)!!.text.toString())
        receipt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("received") { activity.findViewById<TextView>(R.id.tvProgress).text.toString() == "1/1 行已扫" }
        assertTrue(ShadowToast.showedToast("扫码入库成功"))
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("back to the list") { activity.findViewById<View>(R.id.rvItems) == null }
        assertTrue(ShadowToast.showedToast("收货确认成功"))
    }

    @Test
    fun splitRowAddsARow() {
        val activity = openDocument(null, 3)
        tap(activity.findViewById(R.id.rvItems), 1)
        val menu = dialog()
        menu.listView.performItemClick(null, 2, 2L)
        shadowOf(Looper.getMainLooper()).idle()
        val split = dialog()
        fun edit(g: ViewGroup): EditText? = (0 until g.childCount).map { g.getChildAt(it) }
            .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.let(::edit) }
        edit(split.window!!.decorView as ViewGroup)!!.setText("6")
        split.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount)
        assertEquals("拆分数量必须大于0且小于原数量", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(activity.findViewById(R.id.rvItems), 1)
        dialog().listView.performItemClick(null, 2, 2L)
        shadowOf(Looper.getMainLooper()).idle()
        edit(dialog().window!!.decorView as ViewGroup)!!.setText("2")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("split") { activity.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount == 4 }
    }
}
