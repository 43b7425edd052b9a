/*
 * Covers the screens reached from an outbound order's detail: photo capture and upload, the
 * packing detail with its save, finish, delete and waybill actions, and the departure form. The
 * tests sign in with audit and out permissions against a local WmsServer, open an order by
 * scanning its code from the list, and then drive the screens. The camera is simulated by writing
 * a JPEG to the capture intent's output file and returning RESULT_OK. The departure fragment's
 * view model is read through the NavHostFragment. FileProvider's root cache is cleared before and
 * after each test so a test does not resolve photo URIs against an earlier test's directories.
 */
package outbound

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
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
import com.fenrorel.twms.pda.ui.outbound.departure.DepartureFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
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
import sound.SoundHolder
import wms.OutboundStore
import wms.WmsServer

/** Photos, packing detail and departure, each reached from MainActivity the way the app reaches it. */
@RunWith(RobolectricTestRunner::class)
class OutboundScreensTest {
    /**
     * A new server per test instance, stopped in tearDown.
     */
    private val server = WmsServer().start()
    /**
     * Used to read the stored token for uploads that bypass the UI.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        pointAt(server)
        signIn(server.state.newToken("admin"), setOf("wh:outbound:audit", "wh:outbound:out"))
        keepWarehouse()
        // Cleared before as well as after, so the roots are rebuilt for this test's application
        // whatever ran earlier.
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() {
        server.stop()
        forgetFileProviderRoots()
    }

    /** FileProvider keeps its roots in a static cache, which would still name another test's data dir. */
    private fun forgetFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Returns null while the view is not inflated, so waits can poll it safely.
     */
    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    private fun openDetail(code: String): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { a.findViewById<View>(R.id.cardOutbound) != null }
        a.findViewById<View>(R.id.cardOutbound).performClick()
        // Six rows is the full outbound list; the scan is only sent once the list has loaded.
        idleUntil { a.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 6 }
        scan(code)
        idleUntil { text(a, R.id.tvOutboundCode) == code }
        return a
    }

    /** The camera: writes a JPEG where the capture intent asks and answers RESULT_OK. */
    private fun takePhoto(a: MainActivity, color: Int) {
        a.findViewById<View>(R.id.btnTakePhoto).performClick()
        // The capture intent is taken off the shadow's queue; the assertion confirms the app asked
        // for an image capture.
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The output URI the app put in EXTRA_OUTPUT names where the photo must be written.
        val uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // the provider's "photos" path is cache/photos (the provider's own stream can't close under JDK 17's modules)
        java.io.File(a.cacheDir, uri.path!!).outputStream().use {
            // A 64 × 48 bitmap filled with one colour (3072 pixels), written as JPEG at quality
            // 90, so each call produces a distinct image.
            Bitmap.createBitmap(IntArray(64 * 48) { color }, 64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // An empty result intent: the app has to read the photo from the file it asked for, not
        // from the result data.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun takenPhotosUploadIntoTheGridAndOpenThePreviewAtTheTappedOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val a = openDetail("CK20240601003")
        // The photo upload fills the grid one item per successful upload; the toast confirms the
        // first one reached the server.
        takePhoto(a, 0xFF3366CC.toInt())
        idleUntil { a.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount == 1 }
        assertEquals("照片已上传", ShadowToast.getTextOfLatestToast())
        takePhoto(a, 0xFFCC6633.toInt())
        idleUntil { a.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount == 2 }
        // The header counts uploaded photos against the limit of 50.
        assertEquals("出库照片 (2/50)", text(a, R.id.tvPhotoHeader))
        // Tapping the second photo opens the preview on it; the indicator is one-based, so it
        // reads "2 / 2".
        a.findViewById<RecyclerView>(R.id.rvPhotos).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { destination(a) == R.id.outboundPhotoPreviewFragment }
        assertEquals("2 / 2", text(a, R.id.tvIndicator))
        // Both the captured file and its compressed copy are deleted from cache/photos after the
        // upload.
        assertEquals(0, java.io.File(a.cacheDir, "photos").list()!!.size) // the taken and the compressed files are gone
    }

    @Test
    fun cameraDeniedShowsTheMessageAndOffersTheAppSettings() {
        // With CAMERA denied, tapping the button must ask for the permission instead of starting
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA")
        val a = openDetail("CK20240601003")
        a.findViewById<View>(R.id.btnTakePhoto).performClick()
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf("android.permission.CAMERA"), asked.requestedPermissions.toList())
        // the request itself is a started activity (in both of the shadow's lists): take it out
        assertEquals(shadowOf(a).nextStartedActivityForResult.intent.action, shadowOf(a).nextStartedActivity.action)
        // The denial is delivered directly with the request code the activity used.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Two dialogs appear; the first carries the denial message, and the latest offers the way
        // to settings.
        idleUntil { ShadowDialog.getShownDialogs().size == 2 }
        assertEquals("未授予相机权限", ShadowDialog.getShownDialogs()[0].findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's detail page through a "package:" URI.
        assertEquals("package:" + a.packageName, settings.dataString)
        // Nothing else was started, so the camera never opened.
        assertEquals(null, shadowOf(a).nextStartedActivity) // and no camera
    }

    /** 50 photos already uploaded (through the stub's own upload endpoint): the button gives the limit toast, not the camera. */
    @Test
    fun atFiftyPhotosTheCameraIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        // Fifty uploads are posted straight to the server's photo endpoint for order 103, using
        // the stored bearer token, to reach the limit without the camera.
        val http = okhttp3.OkHttpClient()
        val token = context.getSharedPreferences("auth", 0).getString("jwt_token", null)!!
        repeat(50) {
            val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "p$it.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).build()
            // Each response is closed so the client releases its connection before the next call.
            http.newCall(okhttp3.Request.Builder().url(server.baseUrl + "v1/pda/outbound/103/photo").header("Authorization", "Bearer $token").post(body).build()).execute().close()
        }
        val a = openDetail("CK20240601003")
        // The header shows 50 of 50 once the detail has loaded the uploaded photos.
        idleUntil { text(a, R.id.tvPhotoHeader) == "出库照片 (50/50)" }
        a.findViewById<View>(R.id.btnTakePhoto).performClick()
        assertEquals("最多上传 50 张照片", ShadowToast.getTextOfLatestToast())
        // At the limit the button shows a toast and starts no capture intent.
        assertEquals(null, shadowOf(a).nextStartedActivityForResult)
    }

    /**
     * Clicks a button that asks for confirmation, waits for the dialog, then accepts it.
     */
    private fun confirm(a: MainActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Order 103 with a new packing, which lists the order's two lines at 0, then holds the goods scanned in
     * (by default 3 of 保湿面霜); opened from its row on the outbound detail.
     */
    private fun openPacking(goods: List<Pair<String, Int>> = listOf("6901234567890" to 3)): MainActivity {
        val a = openDetail("CK20240601003")
        a.findViewById<View>(R.id.btnNewPacking).performClick()
        // The current-packing label appearing means the new packing exists and scans will go into
        // it.
        idleUntil { a.findViewById<View>(R.id.tvCurrentPacking).visibility == View.VISIBLE }
        // Running total of quantities packed, used to predict the progress text "packed / 6",
        // where 6 is order 103's total.
        var packed = 0
        goods.forEach { (code, qty) ->
            val before = ShadowDialog.getLatestDialog()
            scan(code)
            idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.etQty) != null } }
            dialog().findViewById<EditText>(R.id.etQty)!!.setText("$qty")
            // Counting toasts before submitting lets the wait require the toast this scan
            // produces.
            val toasts = ShadowToast.shownToastCount()
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            packed += qty
            // The scan's own answer (its toast), not only a progress that a load begun earlier may already show.
            idleUntil { text(a, R.id.tvProgress) == "$packed / 6" && ShadowToast.shownToastCount() > toasts }
        }
        // Waits for the packing row to be bound before tapping it, since the list may still be
        // laying out.
        idleUntil { a.findViewById<RecyclerView>(R.id.rvPackings).findViewHolderForAdapterPosition(0) != null }
        a.findViewById<RecyclerView>(R.id.rvPackings).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The summary reads two lines whatever was scanned, because a new packing lists both of
        // the order's lines.
        idleUntil { text(a, R.id.tvSummary) == "共 2 条明细 · 重量 0.0" }
        return a
    }

    /**
     * Measuring with spec 0 (unspecified) and laying out at 1000 × 2000 makes the RecyclerView
     * bind its rows, so the view holder lookup does not return null.
     */
    private fun row(a: MainActivity, position: Int) = a.findViewById<RecyclerView>(R.id.rvItems)
        .apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Reads the message only from a dialog that is still showing, so a dismissed refusal is not
     * read again.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun removedRowIsSentMarkedRemovedAndNoLongerListed() {
        // Three of the first goods and two of the second are packed, then the first row is removed
        // before saving.
        val a = openPacking(listOf("6901234567890" to 3, "6901234567891" to 2))
        row(a, 0).findViewById<View>(R.id.btnDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, a.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount)
        a.findViewById<View>(R.id.btnFinishPacking).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "装箱单已保存" && text(a, R.id.tvSummary) == "共 1 条明细 · 重量 0.0" }
        // After saving, the store holds only the second line, with quantity 2.0.
        assertEquals(listOf("洁面乳" to 2.0), OutboundStore.order(103).packings[0].items.map { it.name to it.qty })
        assertEquals("洁面乳", row(a, 0).findViewById<TextView>(R.id.tvGoodsName).text.toString())
    }

    /** A new packing lists the unpacked lines at 0; a kept 0, then every row removed: the screen refuses each and sends nothing (busy never rises). */
    @Test
    fun newPackingListsItsLinesAndSaveRefusesAZeroQuantityOrNoRowKept() {
        // No goods scanned, so both rows remain at quantity 0.
        val a = openPacking(emptyList())
        assertEquals(listOf("保湿面霜", "洁面乳"), (0..1).map { row(a, it).findViewById<TextView>(R.id.tvGoodsName).text.toString() })
        val save = a.findViewById<View>(R.id.btnFinishPacking)
        save.performClick()
        // Checked right after the click without idling: the refusal comes before any request, so
        // the progress bar never shows.
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar).visibility)
        idleUntil { message() != null }
        assertEquals("数量必须大于0：保湿面霜", message())
        ShadowDialog.getLatestDialog().dismiss()
        // Row 0 is removed twice, which removes both rows.
        repeat(2) { row(a, 0).findViewById<View>(R.id.btnDelete).performClick() }
        save.performClick()
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar).visibility)
        idleUntil { message() != null }
        assertEquals("至少保留一条明细，若要清空请选择【删除整箱】", message())
        // Neither refusal reached the server; both stored quantities are still 0.0.
        assertEquals(listOf(0.0, 0.0), OutboundStore.order(103).packings[0].items.map { it.qty })
    }

    /** 洁面乳 raised past what the order asks: the server's refusal is shown, not taken as saved. */
    @Test
    fun saveRefusedByTheServerShowsItsMessage() {
        val a = openPacking(listOf("6901234567890" to 3, "6901234567891" to 1))
        // The second row is raised to 3, more than the order asks for that line, so the server
        // refuses the save.
        row(a, 1).findViewById<EditText>(R.id.etQty).setText("3")
        a.findViewById<View>(R.id.btnFinishPacking).performClick()
        idleUntil { message() != null }
        assertEquals("洁面乳 装箱数量超出应出数量", message())
        assertEquals(false, ShadowToast.showedToast("装箱单已保存"))
        // The stored quantities stay as scanned, 3.0 and 1.0.
        assertEquals(listOf(3.0, 1.0), OutboundStore.order(103).packings[0].items.map { it.qty })
    }

    /** Saved and finished; the completed packing then offers only 删除整箱, which deletes it. */
    @Test
    fun packingRowEditedAndSavedThenFinishedThenDeleted() {
        val a = openPacking()
        // The first row is lowered from 3 to 2 and the second row removed before saving.
        row(a, 0).findViewById<EditText>(R.id.etQty).setText("2")
        row(a, 1).findViewById<View>(R.id.btnDelete).performClick()
        a.findViewById<View>(R.id.btnFinishPacking).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "装箱单已保存" }
        assertEquals(listOf(2.0), OutboundStore.order(103).packings[0].items.map { it.qty })
        // Confirming this button on an unfinished packing finishes it, as the toast and the status
        // on the detail assert.
        confirm(a, R.id.btnDeletePacking)
        idleUntil { destination(a) == R.id.outboundDetailFragment && text(a, R.id.tvProgress) == "2 / 6" }
        assertEquals("装箱单已完成", ShadowToast.getTextOfLatestToast())
        // Progress counts the two units kept in the finished packing.
        assertEquals("2 / 6", text(a, R.id.tvProgress))
        val packingRow = a.findViewById<RecyclerView>(R.id.rvPackings).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("已完成", packingRow.findViewById<TextView>(R.id.tvPackingStatus).text.toString())
        packingRow.performClick()
        idleUntil { text(a, R.id.tvSummary) == "共 1 条明细 · 重量 0.0" }
        // A completed packing hides the finish and delete buttons and shows only the bottom bar.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.btnFinishPacking, R.id.btnDeletePacking, R.id.bottomBar).map { a.findViewById<View>(it).visibility })
        // Confirming the bottom bar deletes the packing; the detail then shows the empty packings
        // label and the store has no packings.
        confirm(a, R.id.bottomBar)
        idleUntil { destination(a) == R.id.outboundDetailFragment && text(a, R.id.tvPackingsHeader) == "装箱单" }
        assertEquals("装箱单已删除", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvEmptyPackings).visibility)
        assertEquals(listOf<Any>(), OutboundStore.order(103).packings)
    }

    @Test
    fun waybillCreatedThenExpressCodeFilledByAScanWithTheSuccessSound() {
        val a = openPacking()
        // A positive id means the success sound was loaded into the pool before the scan.
        assertTrue(SoundHolder.successSoundId > 0)
        assertEquals("创建运单", text(a, R.id.btnExpressCode))
        // The first confirmation creates the waybill, after which the same button asks for the
        // express code.
        confirm(a, R.id.btnExpressCode)
        idleUntil { text(a, R.id.btnExpressCode) == "填写快递单号" }
        a.findViewById<View>(R.id.btnExpressCode).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etExpressCode) != null }
        // A scan while the express-code dialog is open fills its field.
        scan("SF1234567890")
        idleUntil { dialog().findViewById<EditText>(R.id.etExpressCode)!!.text.toString() == "SF1234567890" }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { text(a, R.id.tvExpressCode) == "快递单号：SF1234567890" }
        assertEquals("修改快递单号", text(a, R.id.btnExpressCode))
        assertEquals("SF1234567890", OutboundStore.order(103).packings[0].externalCode)
        // The scan that filled the express code played the success sound resource.
        assertTrue(shadowOf(SoundHolder.soundPool).wasResourcePlayed(R.raw.scan_success))
    }

    private fun openDeparture(a: MainActivity): DepartureFragment {
        a.findViewById<View>(R.id.btnDispatch).performClick()
        idleUntil { destination(a) == R.id.departureFragment }
        // The view model is reached through the nav host's primary navigation fragment, which is
        // the departure screen shown.
        val f = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as DepartureFragment
        // Waits for the two carriers to load before any pick.
        idleUntil { f.viewModel.carriers.value!!.size == 2 }
        return f
    }

    private fun pick(a: MainActivity, id: Int, index: Int) {
        a.findViewById<View>(id).performClick()
        // The field opens a list dialog; the item at `index` is chosen through the shadow list
        // view.
        shadowOf(dialog().listView).performItemClick(index)
    }

    @Test
    fun departureSubmittedAndItsPreferencesShownOnReopening() {
        val a = openDetail("CK20240601004")
        val f = openDeparture(a)
        pick(a, R.id.tvCarrier, 0)
        // Choosing a carrier loads its vehicles; there are two, and the second is picked.
        idleUntil { f.viewModel.vehicles.value!!.size == 2 }
        pick(a, R.id.tvVehicle, 1)
        mapOf(R.id.etDriver to "张师傅", R.id.etPhone to "13800000000", R.id.etContact to "李经理", R.id.etExternalCode to "EXT-88")
            .forEach { (id, value) -> a.findViewById<EditText>(id).setText(value) }
        confirm(a, R.id.btnSubmit)
        idleUntil { destination(a) == R.id.outboundDetailFragment }
        assertEquals("派车成功", ShadowToast.getTextOfLatestToast())
        val sent = OutboundStore.order(104).departure!!
        // The server recorded carrier 1 and vehicle 12 from the picks.
        assertEquals(listOf(1L, 12L), listOf(sent.get("carrierId").asLong, sent.get("transVehicleId").asLong))
        assertEquals("张师傅 13800000000 李经理 EXT-88", listOf("driver", "phone", "contact", "externalCode").joinToString(" ") { sent.get(it).asString })
        // Reopening departure shows the carrier, vehicle, driver, phone and contact sent before;
        // the external code is not among the fields checked.
        openDeparture(a)
        assertEquals(listOf("顺丰速运", "粤B67890 · 冷藏车", "张师傅", "13800000000", "李经理"),
            listOf(R.id.tvCarrier, R.id.tvVehicle, R.id.etDriver, R.id.etPhone, R.id.etContact).map { text(a, it) })
    }
}
