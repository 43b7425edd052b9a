/*
 * Robolectric tests for three pieces. StreamMediaDataSource's reads, seeks and end clamping are
 * checked over a 100-byte stream whose bytes equal their offsets. EmojiSpan's size and drawing are
 * checked with metadata from a hand-built flatbuffer table, and PrecomputedTextChecker is checked
 * on two kinds of text.
 */
package text.emoji

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.PrecomputedText
import android.text.SpannableString
import android.text.TextPaint
import exif.media.StreamMediaDataSource
import exif.media.SeekableOrderedDataInput
import flatbuffer.MetadataItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repo.MetadataRepo
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaAndEmojiTest {

    @Test
    fun mediaSourceReadsSeeksAndClampsToTheStream() {
        val source = StreamMediaDataSource(SeekableOrderedDataInput(ByteArrayInputStream(ByteArray(100) { it.toByte() })))
        val buf = ByteArray(5)
        // Because each byte equals its offset, a read at 10 must yield 10…14.
        assertEquals(5, source.readAt(10, buf, 0, 5))
        assertArrayEquals(byteArrayOf(10, 11, 12, 13, 14), buf)
        // going back resets and skips again
        assertEquals(5, source.readAt(2, buf, 0, 5))
        assertArrayEquals(byteArrayOf(2, 3, 4, 5, 6), buf)
        // a read past the end is clamped to what is left
        assertEquals(5, source.readAt(95, ByteArray(20), 0, 20))
        // An offset past the end, or a negative one, gives -1 instead of throwing.
        assertEquals(-1, source.readAt(400, buf, 0, 5))
        assertEquals(-1, source.readAt(-1, buf, 0, 5))
    }

    /** A flatbuffer table with width 18 (vtable offset 12) and height 20 (offset 14). */
    private fun item(): MetadataItem {
        val bb = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        shortArrayOf(16, 8, 0, 0, 0, 0, 4, 6).forEachIndexed { i, v -> bb.putShort(i * 2, v) }
        bb.putInt(16, 16).putShort(20, 18).putShort(22, 20)
        // The table is read little-endian, as flatbuffers are, starting at byte 16 of the buffer.
        return MetadataItem(bb, 16)
    }

    @Test
    fun emojiSpanScalesToTheLineHeightAndDrawsInTheEmojiTypeface() {
        val repo = MetadataRepo(Typeface.MONOSPACE, "abcd".toCharArray())
        val span = EmojiSpan(EmojiMetadata(repo, 1, item()))
        val paint = TextPaint().apply { textSize = 40f }
        val metrics = paint.fontMetricsInt
        // The line height is the distance from ascent to descent, for example 47 when ascent is
        // -37 and descent is 10.
        val lineHeight = Math.abs(metrics.descent - metrics.ascent).toFloat()
        val out = Paint.FontMetricsInt()
        // The scale is the line height over the item's height of 20, and the width is 18 times
        // that, truncated: a line height of 40 gives scale 2 and width 36.
        assertEquals((18 * (lineHeight / 20)).toInt().toShort().toInt(), span.getSize(paint, "x", 0, 1, out))
        assertEquals(lineHeight / 20, span.scale)
        // getSize copies the paint's ascent and descent into the caller's metrics, so the line
        // keeps its own height.
        assertEquals(metrics.ascent, out.ascent)
        assertEquals(metrics.descent, out.descent)

        val own = Typeface.SERIF
        paint.typeface = own
        span.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), "x", 0, 1, 0f, 0, 8, 10, paint)
        // After draw, the paint holds the very typeface it had before, so whatever the span
        // changes for drawing is restored.
        assertSame(own, paint.typeface)
    }

    @Test
    fun precomputedTextIsTold() {
        val checker = PrecomputedTextChecker()
        val precomputed = PrecomputedText.create("emoji", PrecomputedText.Params.Builder(TextPaint()).build())
        assertTrue(checker.isPrecomputedText(precomputed))
        // Plain spanned text is not PrecomputedText, even with the same characters.
        assertFalse(checker.isPrecomputedText(SpannableString("emoji")))
    }
}
