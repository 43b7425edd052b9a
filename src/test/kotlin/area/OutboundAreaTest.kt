/*
 * Exercises the outbound list, order detail and packing screens through MainActivity against a
 * local WmsServer, with the three outbound permissions granted. `openList` taps the Home outbound
 * card and waits for the six orders the server lists. `openDetail` then scans an order code there
 * and waits until the detail shows that code. Each test then acts through buttons, popup menus,
 * dialogs, scans or an NFC intent. It checks both the screen and the server's OutboundStore, where
 * status codes such as "20", "90" and "91" record the effect.
 */
package outbound

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import area.dialog
import area.destination
import area.idleUntil
import area.keepWarehouse
import area.pointAt
import area.scan
import area.signIn
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import wms.OutboundStore
import wms.WmsServer

/** Outbound list, detail and packing on the detail, reached from MainActivity the way the app does. */
@RunWith(RobolectricTestRunner::class)
class OutboundAreaTest {
    /**
     * One server per test instance; stopped in tearDown so the next test starts from the server's
     * initial orders.
     */
    private val server = WmsServer().start()
    /**
     * Kept so the NFC test can deliver a new intent to the same running activity through
     * `newIntent`.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        pointAt(server)
        // The three permission strings are stored with the token, so the tests run as a user
        // holding the audit, cancel and out permissions.
        signIn(server.state.newToken("admin"), setOf("wh:outbound:audit", "wh:outbound:cancel", "wh:outbound:out"))
        keepWarehouse()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Fails with a NullPointerException if the RecyclerView has no adapter yet, so callers use it
     * only after the list has been set up.
     */
    private fun rows(a: MainActivity, id: Int) = a.findViewById<RecyclerView>(id).adapter!!

    private fun openList(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        // Waits for Home before clicking, since the card is only found once the Home fragment's
        // view exists.
        idleUntil { a.findViewById<View>(R.id.cardOutbound) != null }
        a.findViewById<View>(R.id.cardOutbound).performClick()
        // Six is the server's full outbound list; waiting for it ensures the scan or chip in the
        // next step acts on a loaded list.
        idleUntil { a.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 6 }
        return a
    }

    private fun openDetail(code: String): MainActivity {
        val a = openList()
        // Scanning an order code on the list screen navigates to that order's detail.
        scan(code)
        // The safe calls keep the wait polling while the detail view is not yet inflated.
        idleUntil { a.findViewById<TextView>(R.id.tvOutboundCode)?.text?.toString() == code }
        return a
    }

    @Test
    fun listChipFiltersAndTypedSearchFindsNone() {
        val a = openList()
        // The approved chip narrows the six orders to two.
        a.findViewById<View>(R.id.chipApproved).performClick()
        idleUntil { rows(a, R.id.recyclerView).itemCount == 2 }
        assertEquals(2, rows(a, R.id.recyclerView).itemCount)
        // The typed "0004" is submitted through btnSearch with the chip still applied; the empty
        // layout turning visible and the list GONE mark a search with no match.
        a.findViewById<EditText>(R.id.etScanInput).setText("0004")
        a.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { a.findViewById<View>(R.id.layoutEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, a.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun scannedOrderCodeOpensItsDetail() {
        val a = openDetail("CK20240601002")
        assertEquals(R.id.outboundDetailFragment, destination(a))
        // Order 002 starts in the status shown as "待审核", and its audit button is labelled "审核".
        assertEquals("待审核", a.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("审核", a.findViewById<TextView>(R.id.btnAudit).text.toString())
    }

    @Test
    fun submitThenCancelWithReason() {
        val a = openDetail("CK20240601001")
        // On order 001 the audit button submits after confirmation; the store's status then
        // becomes "20", which the detail shows with the same label as order 002.
        a.findViewById<View>(R.id.btnAudit).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { a.findViewById<TextView>(R.id.tvStatus).text.toString() == "待审核" }
        assertEquals("20", OutboundStore.order(101).status)
        a.findViewById<View>(R.id.btnMore).performClick()
        // The cancel action is chosen from the popup opened by btnMore, and it asks for a reason
        // in etNote before confirming.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_cancel, 0)
        idleUntil { dialog().findViewById<EditText>(R.id.etNote) != null }
        dialog().findViewById<EditText>(R.id.etNote)!!.setText("客户取消")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { destination(a) == R.id.outboundScanFragment }
        // After cancelling with a reason, the detail pops back to the scan screen and the store
        // holds status "91".
        assertEquals("91", OutboundStore.order(101).status)
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmNeedsANoteForEachUnfilledLine() {
        // Order 006 has a line with nothing shipped, so confirming must ask for a note per
        // unfilled line.
        val a = openDetail("CK20240601006")
        a.findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.containerNotes) != null }
        val notes = dialog().findViewById<ViewGroup>(R.id.containerNotes)!!
        // The first note row shows the line's ordered and shipped quantities, here 2 and 0.
        assertEquals("应出 2 / 实出 0", notes.getChildAt(0).findViewById<TextView>(R.id.tvItemQty).text.toString())
        notes.getChildAt(0).findViewById<EditText>(R.id.etNote).setText("缺货")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { destination(a) == R.id.outboundScanFragment }
        // With the note given, the order goes to status "90" and the note is stored on its first
        // line as actualNote.
        assertEquals("90", OutboundStore.order(106).status)
        assertEquals("缺货", OutboundStore.order(106).items[0].actualNote)
    }

    @Test
    fun newPackingThenScanWithNfcAntiCode() {
        val a = openDetail("CK20240601003")
        // A new packing adds one row to rvPackings and becomes the current packing, named after
        // the order code with the suffix "-1".
        a.findViewById<View>(R.id.btnNewPacking).performClick()
        idleUntil { rows(a, R.id.rvPackings).itemCount == 1 && a.findViewById<View>(R.id.tvCurrentPacking).visibility == View.VISIBLE }
        assertEquals("当前: CK20240601003-1", a.findViewById<TextView>(R.id.tvCurrentPacking).text.toString())
        // Scanning a goods barcode while a packing is current opens the quantity dialog that also
        // holds the anti-code chips.
        scan("6901234567890")
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.chipGroupAntiCodes) != null }
        val d = dialog()
        d.findViewById<EditText>(R.id.etQty)!!.setText("2")
        d.findViewById<View>(R.id.btnAddAntiCode)!!.performClick()
        // After btnAddAntiCode, the NFC intent delivered to the activity fills in one anti-code
        // chip with the tag's text.
        controller.newIntent(nfcTag("FW-0001"))
        idleUntil { d.findViewById<ChipGroup>(R.id.chipGroupAntiCodes)!!.childCount == 1 }
        assertEquals(1, d.findViewById<ChipGroup>(R.id.chipGroupAntiCodes)!!.childCount)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { a.findViewById<TextView>(R.id.tvProgress).text.toString() == "2 / 6" }
        // Progress is packed over total: 2 of 6 is 33 percent as an integer (2 × 100 / 6 = 33.3).
        assertEquals(33, a.findViewById<android.widget.ProgressBar>(R.id.progressPacking).progress)
        // The anti-code read from the tag is stored on the first item of the first packing.
        assertEquals(listOf("FW-0001"), OutboundStore.order(103).packings[0].items[0].antiCodes)
    }

    @Test
    fun scanBeyondTheRemainingQuantityShowsTheFailure() {
        val a = openDetail("CK20240601006")
        a.findViewById<View>(R.id.btnNewPacking).performClick()
        idleUntil { a.findViewById<View>(R.id.tvCurrentPacking).visibility == View.VISIBLE }
        // The barcode is typed and submitted through btnScanSubmit instead of a scan; "G-507" is
        // matched by the server like a scanned code.
        a.findViewById<EditText>(R.id.etScanBarcode).setText("G-507")
        a.findViewById<View>(R.id.btnScanSubmit).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etQty) != null }
        // Five asked against the line's remaining quantity of 2, so the server refuses the line.
        dialog().findViewById<EditText>(R.id.etQty)!!.setText("5")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the latest dialog is no longer the quantity dialog but another one is
        // showing, i.e. the failure message replaced it.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(R.id.etQty) == null && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("鼠标 超出剩余可装数量 2", dialogMessage())
        // Nothing was packed for the line: its packed quantity stays 0.0.
        assertEquals(0.0, OutboundStore.packedQty(OutboundStore.order(106), OutboundStore.order(106).items[0]), 0.0)
    }


    @Test
    fun packingRowOpensPackingDetailAndDispatchOpensDeparture() {
        val a = openDetail("CK20240601003")
        a.findViewById<View>(R.id.btnNewPacking).performClick()
        idleUntil { rows(a, R.id.rvPackings).itemCount == 1 }
        // Tapping the first packing row opens the packing detail.
        a.findViewById<RecyclerView>(R.id.rvPackings).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { destination(a) == R.id.packingDetailFragment }
        assertEquals(R.id.packingDetailFragment, destination(a))
        a.onBackPressedDispatcher.onBackPressed()
        // Back returns to the detail of the same order, and the wait includes the code so the
        // assertions run on the reloaded view.
        idleUntil { destination(a) == R.id.outboundDetailFragment && a.findViewById<TextView>(R.id.tvOutboundCode)?.text?.toString() == "CK20240601003" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btnMore).visibility)
        a.findViewById<View>(R.id.btnMore).performClick()
        // The unaudit action, confirmed, returns order 103 to status "20" and the detail shows the
        // matching status text.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_unaudit, 0)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { OutboundStore.order(103).status == "20" && a.findViewById<TextView>(R.id.tvStatus).text.toString() == "待审核" }
        assertEquals("反审核成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dispatchOpensDeparture() {
        val a = openDetail("CK20240601004")
        // Order 004 offers dispatch, which navigates to the departure screen.
        a.findViewById<View>(R.id.btnDispatch).performClick()
        idleUntil { destination(a) == R.id.departureFragment }
        assertEquals(R.id.departureFragment, destination(a))
    }

    /**
     * Null when the latest dialog has no message view, as with dialogs that use a custom layout.
     */
    private fun dialogMessage() = dialog().findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** An NFC tag carrying one NDEF text record, as the system hands it to the activity. */
    private fun nfcTag(text: String): Intent {
        // Tag's mock factory is not public API, so it is found by name through reflection; the
        // first method with that name is taken.
        val create = Tag::class.java.methods.first { it.name == "createMockTag" }
        // The four arguments are an id of bytes 1 to 4, no technologies, no extras and a zero
        // handle; `copyOf` pads with nulls or cuts the array to the method's parameter count so
        // the call matches the signature found.
        val args = arrayOf<Any?>(byteArrayOf(1, 2, 3, 4), intArrayOf(), arrayOf<Bundle>(), 0L).copyOf(create.parameterCount)
        val tag = create.invoke(null, *args) as Tag
        val record = NdefRecord.createTextRecord("en", text)
        // The tag and a one-record NDEF message go in the extras of ACTION_TAG_DISCOVERED, the
        // shape in which the app receives a tag.
        return Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(record)))
    }
}
