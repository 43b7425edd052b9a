package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import com.fenrorel.twms.pda.R
import config.ServerConfig
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wms.WmsServer
import java.io.File
import java.net.URI

/**
 * The start command (README, "Start the app"): the stub server on the app's default URL (this machine), the
 * application and the manifest's launcher activity booted by Robolectric, and the screen it shows written to
 * target/start.png. Not a *Test, so `mvn test` leaves it out; run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = WmsServer(URI(ServerConfig.DEFAULT_URL).port).start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            for (i in 0 until 800) {
                shadowOf(Looper.getMainLooper()).idle()
                if (activity.findViewById<ImageView>(R.id.ivCaptcha)?.drawable != null) break
                Thread.sleep(25)
            }
            assertNotNull("no captcha from ${server.baseUrl}", activity.findViewById<ImageView>(R.id.ivCaptcha).drawable)
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("${type.simpleName} against ${server.baseUrl}: ${root.width}x${root.height} screen written to ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
