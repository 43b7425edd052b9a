/*
 * Coroutine body that turns a captured photo into a JPEG file in the cache, ready for upload. It
 * reads the image bounds, decodes with a power-of-two sample size, scales the longer side down to
 * at most 1920 pixels and applies the EXIF orientation. It then re-encodes at falling quality
 * until the bytes fit a size limit or quality reaches its floor. The bytes go to a new file under
 * cache/photos, which is returned. A failed decode throws, while unreadable EXIF only skips the
 * rotation.
 */
package app.outbound;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;


import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;

/** Downscales, orients and re-encodes a photo into the cache before upload. */
public final class PhotoCompressor extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    /**
     * $ctx supplies the cache directory; $srcFile is the captured photo, which is only read here
     * and neither changed nor deleted.
     */
    public final Context $ctx;
    public final File $srcFile;

    public PhotoCompressor(Context context, File file, Continuation continuation) {
        super(2, continuation);
        this.$ctx = context;
        this.$srcFile = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create and invoke follow the suspend-lambda pattern: each invocation runs on a fresh
        // instance that carries the same context and source file.
        return (Continuation) new PhotoCompressor(this.$ctx, this.$srcFile, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super File> continuation) {
        return ((PhotoCompressor) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws first if the coroutine was resumed with a failure, before any file work
            // starts.
            ResultKt.throwOnFailure(result);
            Context ctx = this.$ctx;
            File srcFile = this.$srcFile;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions, so no pixel memory is allocated even for
            // very large photos.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
            Bitmap decoded = null;
            // Dimensions that are not positive mean the file could not be read as an image.
            // decoded then stays null and the check below throws.
            if (options.outWidth > 0 && options.outHeight > 0) {
                int longerSide = Math.max(options.outWidth, options.outHeight);
                int sampleSize = 1;
                // Doubles the sample size until the longer side divided by it is at most 3840. For
                // example, a 9000-pixel side gives 9000 at size 1, 4500 at size 2 and 2250 at size
                // 4, so the sample size is 4.
                while (longerSide / sampleSize > 3840) {
                    sampleSize *= 2;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap sampled = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options2);
                // If the full decode fails, decoded stays null and the check below turns that into
                // an exception.
                if (sampled == null) {
                    decoded = sampled;
                } else {
                    int maxSide = Math.max(sampled.getWidth(), sampled.getHeight());
                    if (maxSide > 1920) {
                        // Both sides are scaled by one factor so the longer side becomes 1920. For
                        // example, a 2250 by 3000 sample gives a factor of 0.64 and a result of
                        // 1440 by 1920. Each side is clamped to at least 1 pixel for extreme
                        // aspect ratios.
                        float scale = 1920.0f / maxSide;
                        int width = (int) (sampled.getWidth() * scale);
                        if (width < 1) {
                            width = 1;
                        }
                        int height = (int) (sampled.getHeight() * scale);
                        Bitmap bitmap = Bitmap.createScaledBitmap(sampled, width, height >= 1 ? height : 1, true);
                        // The source is recycled only when a distinct bitmap came back, so the
                        // bitmap kept in sampled is never one that was recycled.
                        if (bitmap != sampled) {
                            sampled.recycle();
                        }
                        sampled = bitmap;
                    }
                    decoded = sampled;
                }
            }
            if (decoded == null) {
                throw new IllegalStateException("图片解码失败".toString());
            }
            Object exifResult;
            // Any error while reading EXIF is wrapped as a Result failure and then mapped to a
            // null reader. Missing or unreadable EXIF therefore leaves the image unrotated instead
            // of failing the whole call.
            try {
                exifResult = new ExifInterface(srcFile.getAbsolutePath());
            } catch (Throwable error) {
                exifResult = ResultKt.createFailure(error);
            }
            ExifInterface exifReader = (ExifInterface) (!(exifResult instanceof Result.Failure) ? exifResult : null);
            Bitmap bitmapOriented = decoded;
            if (exifReader != null) {
                // Uses the standard EXIF orientation codes: 2 mirrors horizontally, 3 rotates 180,
                // 4 mirrors vertically, 6 rotates 90 and 8 rotates 270. Any other value, 5 and 7
                // included, leaves the bitmap as it is.
                int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Matrix matrix = new Matrix();
                boolean transform = true;
                if (orientation == 2) {
                    matrix.postScale(-1.0f, 1.0f);
                } else if (orientation == 3) {
                    matrix.postRotate(180.0f);
                } else if (orientation == 4) {
                    matrix.postScale(1.0f, -1.0f);
                } else if (orientation == 6) {
                    matrix.postRotate(90.0f);
                } else if (orientation == 8) {
                    matrix.postRotate(270.0f);
                } else {
                    transform = false;
                }
                if (transform) {
                    // A 90 or 270 degree rotation swaps width and height in the new bitmap, and
                    // filtering is on for smoother output.
                    bitmapOriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                }
            }
            File photosDir = new File(ctx.getCacheDir(), "photos");
            // Creates the cache subdirectory if needed before the output file is opened.
            photosDir.mkdirs();
            // Names the file by the current time in milliseconds, giving upload_ followed by that
            // number and .jpg.
            File outputFile = new File(photosDir, "upload_" + System.currentTimeMillis() + ".jpg");
            int quality = 85;
            byte[] byteArray;
            while (true) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmapOriented.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
                // Tries qualities 85, 75, 65, 55 and 45 and keeps the first result of at most
                // 2097152 bytes. At 45 the loop stops whatever the size, so the output can still
                // be over that limit.
                if (byteArray.length <= 2097152 || quality <= 50) {
                    break;
                }
                quality -= 10;
            }
            // On a write error the stream is closed with the error attached and the error is
            // rethrown; otherwise the stream is closed normally. This matches Kotlin's use block.
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                fileOutputStream.write(byteArray);
            } catch (Throwable error) {
                CloseableKt.closeFinally(fileOutputStream, error);
                throw error;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            // The oriented copy is recycled only if orientation made a distinct bitmap; the
            // decoded bitmap is recycled after it. Only the written file is returned.
            if (bitmapOriented != decoded) {
                bitmapOriented.recycle();
            }
            decoded.recycle();
            return outputFile;
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked exceptions included, so callers
            // see the exact failure.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
