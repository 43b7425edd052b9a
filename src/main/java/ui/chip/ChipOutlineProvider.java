/*
 * Supplies a chip's outline, for shadows and clipping, from its ChipDrawable; with no drawable,
 * the outline gets alpha 0.
 */
package ui.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider
{
    public final Chip chip;
    
    public ChipOutlineProvider(final Chip chip) {
        this.chip = chip;
    }
    
    @Override
    public final void getOutline(final View view, final Outline outline) {
        final ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        }
        else {
            // Alpha 0 keeps an outline in place but makes it cast no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
