/*
 * Robolectric tests of image-loading pieces: buffered and file-snapshot sources that refuse reads
 * once closed, an error-tracking source that keeps its read failure, what a counting stream's
 * available() reports, and BitmapFactoryDecoder decoding a real PNG while holding a permit of a
 * resource key's semaphore.
 */
package app.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import org.robolectric.RuntimeEnvironment
import coil.request.Options
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okio.Buffer
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.Source
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageLoaderPiecesTest {

    @Test
    fun sourcesReadUntilClosedAndFileSnapshotsCloseTheirResource() {
        val metadata = SizedMetadata(4)
        val buffered = BufferedImageSource(Buffer().writeUtf8("abc"), metadata)
        assertEquals("abc", buffered.getSource().readUtf8())
        assertSame(metadata, buffered.getMetadata())
        buffered.close()
        // Once closed, the source throws IllegalStateException instead of reading.
        assertThrows(IllegalStateException::class.java) { buffered.getSource() }

        val file = File.createTempFile("snapshot", ".bin").apply { writeText("file text"); deleteOnExit() }
        var resourceClosed = false
        // The Closeable stands for the snapshot's resource; closing the snapshot must close it
        // too.
        val snapshot = FileSnapshotSource(file.toOkioPath(), FileSystem.SYSTEM, "key", Closeable { resourceClosed = true })
        // The same opened source is returned on each call, so the read below still sees the full
        // text.
        assertSame(snapshot.getSource(), snapshot.getSource())
        assertEquals("file text", snapshot.getSource().readUtf8())
        snapshot.close()
        assertTrue(resourceClosed)
        assertThrows(IllegalStateException::class.java) { snapshot.getSource() }
    }

    @Test
    fun errorTrackingSourceKeepsTheReadFailureAndCountingStreamReportsEnd() {
        val failure = IOException("disk gone")
        val tracking = ErrorTrackingSource(object : Source {
            // Every read throws this one IOException instance, so assertSame can match the kept
            // error.
            override fun read(sink: Buffer, byteCount: Long): Long = throw failure
            override fun timeout() = Timeout.NONE
            override fun close() {}
        })
        // The failure still reaches the reader while the tracking source keeps a copy in error.
        assertThrows(IOException::class.java) { tracking.buffer().readByte() }
        assertSame(failure, tracking.error)

        val counting = CountingInputStream(ByteArrayInputStream(byteArrayOf(1)))
        // Before the end is reached, available() reports 1 shl 30 rather than the single real
        // byte; once read returns -1, it reports 0.
        assertEquals(1 shl 30, counting.available())
        assertEquals(1, counting.read())
        assertEquals(-1, counting.read())
        assertEquals(0, counting.available())
    }

    @Test
    fun decoderDecodesTheSourceUnderItsSemaphore() = runBlocking {
        // A 3 by 2 ARGB bitmap compressed to PNG gives BitmapFactory real bytes to decode.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val source = BufferedImageSource(Buffer().write(png.toByteArray()), null)
        val key = ResourceKey(2, MetadataPolicy.RESPECT_PERFORMANCE)
        val result = v1.BitmapFactoryDecoder(source, Options(RuntimeEnvironment.getApplication()), key.lock, key.policy).decode()
        val bitmap = (result.drawable as BitmapDrawable).bitmap
        assertEquals(3 to 2, bitmap.width to bitmap.height)
        // After decode returns, both permits are available again, so the permit taken for decoding
        // was released.
        assertEquals(2, key.lock.availablePermits)
        // the decoder closes its source
        assertThrows(IllegalStateException::class.java) { source.getSource() }
        // This passes only if ResourceKey equality ignores both the count and the policy, since
        // this key differs from the original in both.
        assertEquals(ResourceKey(1, MetadataPolicy.IGNORE), key)
    }
}
