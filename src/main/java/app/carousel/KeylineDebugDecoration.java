package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorel.twms.pda.R;

import i1.a1_2;
import i1.d1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.carousel.e_2;

/**
 * Draws one line for each entry in keylines, running down the view when E0() is true and across it
 * otherwise.
 */
public final class KeylineDebugDecoration extends a1_2 {

    public final Paint paint;

    public List keylines;

    public KeylineDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.keylines = Collections.unmodifiableList(new ArrayList<>());
        // These are only starting values; each draw resets the stroke width from resources.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    /** The keylines drawn from the next draw on. */
    public final void setKeylines(List<e_2> keylines) {
        this.keylines = Collections.unmodifiableList(new ArrayList<>(keylines));
    }

    @Override // i1.a1_2
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The width comes from a dimension resource on every draw, so the 5 set in the constructor
        // is replaced on the first draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator it = this.keylines.iterator();
        while (it.hasNext()) {
            e_2 keyline = (e_2) it.next();
            keyline.getClass();
            ThreadLocal threadLocal = d0.a_2.a;
            // Blend of magenta towards blue at the keyline's mask: an unmasked keyline is magenta,
            // a fully masked one blue. The int casts drop any fraction.
            float weight = 1.0f - keyline.mask;
            float alpha = (Color.alpha(-16776961) * keyline.mask) + (Color.alpha(-65281) * weight);
            float red = (Color.red(-16776961) * keyline.mask) + (Color.red(-65281) * weight);
            float green = (Color.green(-16776961) * keyline.mask) + (Color.green(-65281) * weight);
            float blue = (Color.blue(-16776961) * keyline.mask) + (Color.blue(-65281) * weight);
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Reset to 0 on every keyline, so a variant that skips assigning it starts the line at
            // 0.
            int offset = 0;
            float startX;
            float startY;
            float endX;
            float endY;
            // The vertical line sits at x = the keyline's offset and runs from the variant's start
            // offset to its bottom. The horizontal line sits at y = the keyline's offset.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).E0()) {
                startX = keyline.locOffset;
                keyline.getClass();
                KeylineSpec keylineSpec = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                // Variant 0 starts at 0, and any other variant starts at E().
                switch (keylineSpec.variant) {
                    case 0:
                        break;
                    default:
                        offset = keylineSpec.layoutManager.E();
                        break;
                }
                startY = offset;
                endX = keyline.locOffset;
                keyline.getClass();
                KeylineSpec keylineSpec2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                d1_2 layoutManager = keylineSpec2.layoutManager;
                int bottom;
                // Variant 0 ends at o, and other variants end B() short of it: o = 800 with B() =
                // 20 ends at 780.
                switch (keylineSpec2.variant) {
                    case 0:
                        bottom = layoutManager.o;
                        break;
                    default:
                        bottom = layoutManager.o - layoutManager.B();
                        break;
                }
                endY = bottom;
            } else {
                KeylineSpec keylineSpec3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                // Here it is the other way round: variant 0 starts at C(), and other variants keep
                // 0.
                switch (keylineSpec3.variant) {
                    case 0:
                        offset = keylineSpec3.layoutManager.C();
                        break;
                    default:
                        break;
                }
                startX = offset;
                startY = keyline.locOffset;
                keyline.getClass();
                endX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p.getAvailableSpace();
                endY = keyline.locOffset;
                keyline.getClass();
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
