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
 * Concurrent calls to decode() are limited by the permits available on parallelismLock.
 */
class BitmapFactoryDecoder(val source: ImageSource, val options: Options, val parallelismLock: Semaphore, val metadataPolicy: MetadataPolicy) : Decoder {
    // Runs the interruptible work while holding a permit of the semaphore.
    override suspend fun decode(): DecodeResult = parallelismLock.withPermit { runInterruptible { source.use { decodeBitmap() } } }

    private fun decodeBitmap(): DecodeResult {
        val bitmap = BitmapFactory.decodeStream(source.getSource().inputStream())
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap.")
        return DecodeResult(BitmapDrawable(options.context.resources, bitmap), false)
    }
}
