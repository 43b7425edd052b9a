package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorel.twms.pda.R;

import i1.CarouselLayoutManagerBase;
import i1.DrawOverDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Draws one line for each entry in keylines, running down the view when isHorizontal() is true and across it
 * otherwise.
 */
public final class KeylineDebugDecoration extends DrawOverDecoration {

    public final Paint paint;

    public List<Keyline> keylines;

    public KeylineDebugDecoration() {
        this.paint = new Paint();
        this.keylines = Collections.unmodifiableList(new ArrayList<>());
        // These are only starting values; each draw resets the stroke width from resources.
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    /** The keylines drawn from the next draw on. */
    public final void setKeylines(List<Keyline> keylines) {
        this.keylines = Collections.unmodifiableList(new ArrayList<>(keylines));
    }

    @Override // i1.DrawOverDecoration
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // The width comes from a dimension resource on every draw, so the 5 set in the constructor
        // is replaced on the first draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator<Keyline> it = this.keylines.iterator();
        while (it.hasNext()) {
            Keyline keyline = it.next();
            // Blend of magenta towards blue at the keyline's mask: an unmasked keyline is magenta,
            // a fully masked one blue. The int casts drop any fraction.
            float weight = 1.0f - keyline.mask;
            float alpha = (Color.alpha(Color.BLUE) * keyline.mask) + (Color.alpha(Color.MAGENTA) * weight);
            float red = (Color.red(Color.BLUE) * keyline.mask) + (Color.red(Color.MAGENTA) * weight);
            float green = (Color.green(Color.BLUE) * keyline.mask) + (Color.green(Color.MAGENTA) * weight);
            float blue = (Color.blue(Color.BLUE) * keyline.mask) + (Color.blue(Color.MAGENTA) * weight);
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
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                startX = keyline.locOffset;
                KeylineSpec keylineSpec = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                // Variant 0 starts at 0, and any other variant starts at getPaddingTop().
                switch (keylineSpec.variant) {
                    case 0:
                        break;
                    default:
                        offset = keylineSpec.layoutManager.getPaddingTop();
                        break;
                }
                startY = offset;
                endX = keyline.locOffset;
                KeylineSpec keylineSpec2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                CarouselLayoutManagerBase layoutManager = keylineSpec2.layoutManager;
                int bottom;
                // Variant 0 ends at laidOutHeight, and other variants end getPaddingBottom() short of it:
                // laidOutHeight = 800 with getPaddingBottom() = 20 ends at 780.
                switch (keylineSpec2.variant) {
                    case 0:
                        bottom = layoutManager.laidOutHeight;
                        break;
                    default:
                        bottom = layoutManager.laidOutHeight - layoutManager.getPaddingBottom();
                        break;
                }
                endY = bottom;
            } else {
                KeylineSpec keylineSpec3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                // Here it is the other way round: variant 0 starts at getPaddingLeft(), and other variants keep
                // 0.
                switch (keylineSpec3.variant) {
                    case 0:
                        offset = keylineSpec3.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                startX = offset;
                startY = keyline.locOffset;
                endX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getAvailableSpace();
                endY = keyline.locOffset;
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
