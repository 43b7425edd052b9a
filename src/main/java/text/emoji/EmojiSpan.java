/*
 * Draws one emoji as a replacement span. measure sizes the emoji from values read out of its
 * flatbuffer metadata item, scaled so its height matches the paint's line height. draw renders the
 * emoji's two chars from the repo's char array in the repo's typeface. The scale field is written
 * by each measure call, and getSize goes through measure.
 */
package text.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import flatbuffer.MetadataItem;
import java.nio.ByteBuffer;
import repo.MetadataRepo;

public final class EmojiSpan extends ReplacementSpan {
    /**
     * Reused buffer for the paint's metrics, refilled on every measure call instead of allocated
     * each time.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Last factor computed by measure and applied to the stored width.
     */
    public float scale = 1.0f;
    public final EmojiMetadata metadata;

    public EmojiSpan(final EmojiMetadata metadata) {
        if (metadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }
        this.metadata = metadata;
    }

    public final int measure(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        // Line height is descent minus ascent; with ascent -40 and descent 10 it is 50.
        final float lineHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
        final EmojiMetadata metadata = this.metadata;
        final MetadataItem item = metadata.getMetadataItem();
        final int offset = item.offset(14);
        int height;
        if (offset != 0) {
            height = ((ByteBuffer)item.buffer).getShort(offset + item.position);
        }
        else {
            height = 0;
        }
        // Scale the emoji's stored height to the paint's line height.
        this.scale = lineHeight / (float)height;
        final MetadataItem item2 = metadata.getMetadataItem();
        final int offset2 = item2.offset(14);
        if (offset2 != 0) {
            ((ByteBuffer)item2.buffer).getShort(offset2 + item2.position);
        }
        final MetadataItem item3 = metadata.getMetadataItem();
        final int offset3 = item3.offset(12);
        int width;
        if (offset3 != 0) {
            // Example: a stored height of 100 gives scale 0.5, so a stored width of 120 measures
            // 60; the product is truncated to int, then to short.
            width = (short)(int)(((ByteBuffer)item3.buffer).getShort(offset3 + item3.position) * this.scale);
        }
        else {
            width = 0;
        }
        // The caller's metrics receive the paint's own ascent, descent, top and bottom, so the
        // span claims the same vertical extent as the surrounding text.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent;
            fontMetricsInt.descent = fontMetrics.descent;
            fontMetricsInt.top = fontMetrics.top;
            fontMetricsInt.bottom = fontMetrics.bottom;
        }
        return width;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        EmojiManager.getInstance();
        final MetadataRepo repo = this.metadata.repo;
        final Typeface typeface = (Typeface)repo.typeface;
        final Typeface typeface2 = paint.getTypeface();
        // The previous typeface is put back after drawing, so the paint leaves this call with the
        // typeface it came in with.
        paint.setTypeface(typeface);
        // Each emoji takes two chars in emojiCharArray, so its entry starts at index * 2. It is
        // drawn at position x on baseline y.
        canvas.drawText((char[])repo.emojiCharArray, this.metadata.index * 2, 2, x, (float)y, paint);
        paint.setTypeface(typeface2);
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        // Delegates to measure, so every size request recomputes scale.
        return this.measure(paint, text, start, end, fontMetricsInt);
    }
}
