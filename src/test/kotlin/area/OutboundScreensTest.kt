package outbound

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.ui.MainActivity
import com.fenrorel.twms.pda.ui.outbound.departure.DepartureFragment
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wms.OutboundStore
import wms.WmsServer

/** Photos, packing detail and departure, each reached from MainActivity the way the app reaches it. */
@RunWith(RobolectricTestRunner::class)
class OutboundScreensTest {
    private val server = WmsServer().start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        context.getSharedPreferences("server_config", 0).edit().putString("base_url", server.baseUrl).commit()
        ApiClient.reset()
        context.getSharedPreferences("auth", 0).edit().putString("jwt_token", server.state.newToken("admin")).putString("username", "admin")
            .putStringSet("permissions", setOf("wh:outbound:audit", "wh:outbound:out")).commit()
        context.getSharedPreferences("warehouse", 0).edit().putLong("warehouse_id", 1L).putString("warehouse_name", "上海一号仓").commit()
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

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun scan(code: String) = context.sendBroadcast(Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", code))
    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()
    private fun destination(a: MainActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun openDetail(code: String): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { a.findViewById<View>(R.id.cardOutbound) != null }
        a.findViewById<View>(R.id.cardOutbound).performClick()
        idleUntil { a.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 6 }
        scan(code)
        idleUntil { text(a, R.id.tvOutboundCode) == code }
        return a
    }

    /** The camera: writes a JPEG where the capture intent asks and answers RESULT_OK. */
    private fun takePhoto(a: MainActivity, color: Int) {
        a.findViewById<View>(R.id.btnTakePhoto).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        val uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // the provider's "photos" path is cache/photos (the provider's own stream can't close under JDK 17's modules)
        java.io.File(a.cacheDir, uri.path!!).outputStream().use {
            Bitmap.createBitmap(IntArray(64 * 48) { color }, 64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun takenPhotosUploadIntoTheGridAndOpenThePreviewAtTheTappedOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val a = openDetail("CK20240601003")
        takePhoto(a, 0xFF3366CC.toInt())
        idleUntil { a.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount == 1 }
        assertEquals("照片已上传", ShadowToast.getTextOfLatestToast())
        takePhoto(a, 0xFFCC6633.toInt())
        idleUntil { a.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount == 2 }
        assertEquals("出库照片 (2/50)", text(a, R.id.tvPhotoHeader))
        a.findViewById<RecyclerView>(R.id.rvPhotos).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { destination(a) == R.id.outboundPhotoPreviewFragment }
        assertEquals("2 / 2", text(a, R.id.tvIndicator))
        assertEquals(0, java.io.File(a.cacheDir, "photos").list()!!.size) // the taken and the compressed files are gone
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun confirm(a: MainActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Order 103 with a new packing holding 3 of 保湿面霜, opened from its row on the outbound detail. */
    private fun openPacking(): MainActivity {
        val a = openDetail("CK20240601003")
        a.findViewById<View>(R.id.btnNewPacking).performClick()
        idleUntil { a.findViewById<View>(R.id.tvCurrentPacking).visibility == View.VISIBLE }
        scan("6901234567890")
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etQty) != null }
        dialog().findViewById<EditText>(R.id.etQty)!!.setText("3")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { text(a, R.id.tvProgress) == "3 / 6" }
        a.findViewById<RecyclerView>(R.id.rvPackings).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { text(a, R.id.tvSummary) == "共 1 条明细 · 重量 0.0" }
        return a
    }

    @Test
    fun packingRowEditedAndSavedThenFinished() {
        val a = openPacking()
        a.findViewById<RecyclerView>(R.id.rvItems).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etQty).setText("2")
        a.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "装箱单已保存" }
        assertEquals(2.0, OutboundStore.order(103).packings[0].items[0].qty, 0.0)
        confirm(a, R.id.btnFinishPacking)
        idleUntil { destination(a) == R.id.outboundDetailFragment && text(a, R.id.tvProgress) == "2 / 6" }
        assertEquals("装箱单已完成", ShadowToast.getTextOfLatestToast())
        assertEquals("2 / 6", text(a, R.id.tvProgress))
        assertEquals("已完成", a.findViewById<RecyclerView>(R.id.rvPackings).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvPackingStatus).text.toString())
    }

    @Test
    fun waybillCreatedThenExpressCodeFilledByAScan() {
        val a = openPacking()
        assertEquals("创建运单", text(a, R.id.btnExpressCode))
        confirm(a, R.id.btnExpressCode)
        idleUntil { text(a, R.id.btnExpressCode) == "填写快递单号" }
        a.findViewById<View>(R.id.btnExpressCode).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etExpressCode) != null }
        scan("SF1234567890")
        idleUntil { dialog().findViewById<EditText>(R.id.etExpressCode)!!.text.toString() == "SF1234567890" }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { text(a, R.id.tvExpressCode) == "快递单号：SF1234567890" }
        assertEquals("修改快递单号", text(a, R.id.btnExpressCode))
        assertEquals("SF1234567890", OutboundStore.order(103).packings[0].externalCode)
    }

    private fun openDeparture(a: MainActivity): DepartureFragment {
        a.findViewById<View>(R.id.btnDispatch).performClick()
        idleUntil { destination(a) == R.id.departureFragment }
        val f = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as DepartureFragment
        idleUntil { f.viewModel.carriers.value!!.size == 2 }
        return f
    }

    private fun pick(a: MainActivity, id: Int, index: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(dialog().listView).performItemClick(index)
    }

    @Test
    fun departureSubmittedAndItsPreferencesShownOnReopening() {
        val a = openDetail("CK20240601004")
        val f = openDeparture(a)
        pick(a, R.id.tvCarrier, 0)
        idleUntil { f.viewModel.vehicles.value!!.size == 2 }
        pick(a, R.id.tvVehicle, 1)
        mapOf(R.id.etDriver to "张师傅", R.id.etPhone to "13800000000", R.id.etContact to "李经理", R.id.etExternalCode to "EXT-88")
            .forEach { (id, value) -> a.findViewById<EditText>(id).setText(value) }
        confirm(a, R.id.btnSubmit)
        idleUntil { destination(a) == R.id.outboundDetailFragment }
        assertEquals("派车成功", ShadowToast.getTextOfLatestToast())
        val sent = OutboundStore.order(104).departure!!
        assertEquals(listOf(1L, 12L), listOf(sent.get("carrierId").asLong, sent.get("transVehicleId").asLong))
        assertEquals("张师傅 13800000000 李经理 EXT-88", listOf("driver", "phone", "contact", "externalCode").joinToString(" ") { sent.get(it).asString })
        openDeparture(a)
        assertEquals(listOf("顺丰速运", "粤B67890 · 冷藏车", "张师傅", "13800000000", "李经理"),
            listOf(R.id.tvCarrier, R.id.tvVehicle, R.id.etDriver, R.id.etPhone, R.id.etContact).map { text(a, it) })
    }
}
