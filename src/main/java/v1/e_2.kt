package v1

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.image.loader.ImageSource
import app.image.loader.MetadataPolicy
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Concurrent calls to decode() are limited by the permits available on c.
 */
class e_2(val a: ImageSource, val b: Options, val c: Semaphore, val d: MetadataPolicy) : Decoder {
    // Runs the interruptible work while holding a permit of the semaphore.
    override suspend fun decode(): DecodeResult = c.withPermit { runInterruptible { a.use { decodeBitmap() } } }

    private fun decodeBitmap(): DecodeResult {
        val bitmap = BitmapFactory.decodeStream(a.getSource().inputStream())
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap.")
        return DecodeResult(BitmapDrawable(b.context.resources, bitmap), false)
    }
}
