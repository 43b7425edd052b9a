/*
 * Walks the inbound module from Home through the document list to a document's detail and its row
 * actions, against a WmsServer stub. openList waits for the stub's four documents. openDocument
 * can first narrow the list with a scanned code, then taps the first row and waits for the
 * expected number of detail rows. rowAction opens a row's menu and picks an entry by index. The
 * local scan and tap idle the main looper after acting, and tap and rowText lay the RecyclerView
 * out first, because view holders exist only for bound rows. Results are read from toasts, the
 * progress text and the message of the latest dialog.
 */
package inbound

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import area.dialog
import area.findEditText
import area.idleUntil
import area.keepWarehouse
import area.pointAt
import area.signIn
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wms.WmsServer

/** Inbound list and detail from the app's start: Home's inbound card, list, chips, scan search, a row, receipt, split, completion. */
@RunWith(RobolectricTestRunner::class)
class InboundFlowTest {
    private val server = WmsServer().start()

    @Before
    fun setUp() {
        pointAt(server)
        signIn(server.state.newToken("admin"))
        keepWarehouse()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Wraps area.scan with an idle afterwards, so the broadcast has been handled before the next
     * line looks at the screen.
     */
    private fun scan(code: String) {
        area.scan(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(list: RecyclerView, position: Int) {
        // Laying the list out at 1000x2000 binds its visible rows;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home → inbound list with the stub's four documents. */
    private fun openList(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("home") { activity.findViewById<View>(R.id.cardInbound) != null }
        activity.findViewById<View>(R.id.cardInbound).performClick()
        // The exact count of 4 confirms that the whole unfiltered list has loaded.
        idleUntil("list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        return activity
    }

    /** The inbound list; opens the document at [position] of the list filtered by [keyword]. */
    private fun openDocument(keyword: String?, rowsExpected: Int): MainActivity {
        val activity = openList()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        if (keyword != null) {
            scan(keyword)
            // A scanned code must narrow the list to exactly one document, and the scanned text
            // must land in etScanInput.
            idleUntil("scan search") { list.adapter?.itemCount == 1 }
            assertEquals(keyword, activity.findViewById<EditText>(R.id.etScanInput).text.toString())
        }
        // Always opens the first row; with a keyword, that row is the only match.
        tap(list, 0)
        // rowsExpected tells when the detail has loaded: 1 for the document found by 0502, 3 for
        // the first document of the unfiltered list.
        idleUntil("detail") { activity.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount == rowsExpected }
        return activity
    }

    /** Taps row [position] of the detail and picks [action] (0 修改数量, 1 修改库位, 2 拆分明细) from its menu. */
    private fun rowAction(activity: MainActivity, position: Int, action: Int) {
        tap(activity.findViewById(R.id.rvItems), position)
        // Picks by position and id only; no row view is passed.
        dialog().listView.performItemClick(null, action, action.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rowText(activity: MainActivity, position: Int, id: Int): String {
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * Reads the built-in message TextView of the latest AlertDialog, where refusals and errors are
     * expected to appear.
     */
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun chipsFilterByStatus() {
        val activity = openList()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        activity.findViewById<View>(R.id.chipCancelled).performClick()
        // The counts follow the stub's four documents: one cancelled and two approved.
        idleUntil("cancelled") { list.adapter?.itemCount == 1 }
        activity.findViewById<View>(R.id.chipApproved).performClick()
        idleUntil("approved") { list.adapter?.itemCount == 2 }
    }

    @Test
    fun typedCodeAndSearchButtonNarrowTheList() {
        val activity = openList()
        // A typed fragment of the code plus the search button must narrow the list just as a scan
        // does.
        activity.findViewById<EditText>(R.id.etScanInput).setText("0502")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil("searched") { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 }
    }

    @Test
    fun receiveScannedGoodsAtScannedLocationThenComplete() {
        val activity = openDocument("0502", 1)
        assertEquals("RK20240502002", activity.findViewById<TextView>(R.id.tvInboundCode).text.toString())
        // The single row of the document found by 0502 starts unscanned, 0 of 1.
        assertEquals("0/1 行已扫", activity.findViewById<TextView>(R.id.tvProgress).text.toString())
        // Scanning this row's goods barcode is expected to open the receipt dialog; the next line
        // waits for it to be showing.
        scan("6902234567001")
        idleUntil("receipt dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val receipt = dialog()
        receipt.findViewById<EditText>(R.id.etActualQty)!!.setText("48")
        // After btnScanLocation, the next scan is taken as a location code, which the
        // tvLocationName check confirms.
        receipt.findViewById<View>(R.id.btnScanLocation)!!.performClick()
        scan("B-02-01")
        assertEquals("B-02-01", receipt.findViewById<TextView>(R.id.tvLocationName)!!.text.toString())
        receipt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Progress reaching 1/1 shows that the receipt was posted and the detail reloaded.
        idleUntil("received") { activity.findViewById<TextView>(R.id.tvProgress).text.toString() == "1/1 行已扫" }
        assertTrue(ShadowToast.showedToast("扫码入库成功"))
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the completion prompt; success returns to the list, seen when rvItems leaves
        // the view tree.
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
        // The split dialog's field has no id, so it is found by walking the decor view; 6 is
        // expected to be refused with the range message checked below.
        findEditText(split.window!!.decorView)!!.setText("6")
        split.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row count is checked before the message, so the refused split is seen to leave the
        // list at 3 rows.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount)
        assertEquals("拆分数量必须大于0且小于原数量", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(activity.findViewById(R.id.rvItems), 1)
        dialog().listView.performItemClick(null, 2, 2L)
        shadowOf(Looper.getMainLooper()).idle()
        // 2 is accepted, so the split reaches the stub and the detail reloads with a fourth row.
        findEditText(dialog().window!!.decorView)!!.setText("2")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("split") { activity.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount == 4 }
    }

    @Test
    fun changeLocationSendsTheTypedCodesLocation() {
        val activity = openDocument(null, 3)
        // Action 1 is the location change; A-01-02 is a code the stub knows, so row 0 shows it
        // after the update.
        rowAction(activity, 0, 1)
        dialog().findViewById<EditText>(R.id.etLocationCode)!!.setText("A-01-02")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("moved") { rowText(activity, 0, R.id.tvLocation) == "A-01-02" }
        assertTrue(ShadowToast.showedToast("库位修改成功"))
        rowAction(activity, 0, 1)
        // Z-99-99 is expected to be unknown, so no location id is resolved and a message dialog
        // appears instead of an update.
        dialog().findViewById<EditText>(R.id.etLocationCode)!!.setText("Z-99-99")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("无法获取库位ID，请通过扫码入库修改", message())
    }

    @Test
    fun editQuantityBooksTheNewQuantity() {
        val activity = openDocument(null, 3)
        rowAction(activity, 1, 0)
        // Row 1 has no location, so quantity editing is refused with a message and no input
        // dialog.
        assertEquals("该明细无库位，请先通过扫码入库设置库位和数量", message())
        // Row 0 has a location; booking 7 sets its received amount and marks it scanned, which
        // moves progress to 1/3.
        rowAction(activity, 0, 0)
        findEditText(dialog().window!!.decorView)!!.setText("7")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("booked") { rowText(activity, 0, R.id.tvQty) == "计划: 10  已收: 7" }
        assertEquals("1/3 行已扫", activity.findViewById<TextView>(R.id.tvProgress).text.toString())
        assertTrue(ShadowToast.showedToast("扫码入库成功"))
    }

    @Test
    fun quickFinishBooksUnscannedRowsWithALocation() {
        val activity = openDocument(null, 3)
        // Local helper: taps quick finish, idles so the prompt appears, then confirms it.
        fun quickFinish() {
            activity.findViewById<View>(R.id.btnQuickFinish).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        quickFinish()
        idleUntil("back to the list") { activity.findViewById<View>(R.id.rvItems) == null }
        // Of the three rows, only the two with a location and no scan qualified, and both were
        // booked, so the toast reports 2/2.
        assertTrue(ShadowToast.showedToast("已快速完成 2/2 条明细"))
        assertTrue(ShadowToast.showedToast("操作成功"))
        idleUntil("list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        tap(activity.findViewById(R.id.recyclerView), 0)
        // Reopening the same document shows the booked rows counted: progress is 2/3 and row 2 is
        // received in full at its planned 24.
        idleUntil("reopened") { activity.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount == 3 }
        assertEquals("2/3 行已扫", activity.findViewById<TextView>(R.id.tvProgress).text.toString())
        assertEquals("计划: 24  已收: 24", rowText(activity, 2, R.id.tvQty))
        // Row 1, which has no location, stays unscanned.
        assertEquals("未扫", rowText(activity, 1, R.id.tvScanStatus))
        quickFinish()
        shadowOf(Looper.getMainLooper()).idle()
        // A second quick finish has nothing left, since the only unscanned row has no location; a
        // message is shown and the detail stays open.
        assertEquals("没有可快速完成的明细（需有库位且未扫码）", message())
        assertTrue(activity.findViewById<View>(R.id.rvItems) != null)
    }
}
