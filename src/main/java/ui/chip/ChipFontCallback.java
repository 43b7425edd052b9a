package ui.chip;

import android.graphics.Typeface;


import com.google.android.material.chip.Chip;
import com.google.android.material.resources.TextAppearanceFontCallback;

import widget.FontCallbackHolder;
import widget.FontRetryTarget;

/**
 * Serves two kinds of target chosen by type: 0 is a Chip, and any other value is a
 * FontCallbackHolder.
 */
public final class ChipFontCallback extends TextAppearanceFontCallback
{
    public final int type;
    public final Object target;
    
    public ChipFontCallback(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onFontRetrievalFailed(final int reason) {
        // For type 0 a failed font load is ignored and the chip keeps its current text.
        switch (this.type) {
            case 0:
                break;
            default: {
                final FontCallbackHolder holder = (FontCallbackHolder)this.target;
                holder.textSizeDirty = true;
                // get() may return null; the drawable is relaid out and invalidated only when it
                // is still reachable.
                final FontRetryTarget delegate = holder.delegateRef.get();
                if (delegate != null) {
                    final ChipDrawable drawable = (ChipDrawable)delegate;
                    drawable.updateTextLayout();
                    drawable.invalidateSelf();
                }
                break;
            }
        }
    }
    
    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean fontResolvedSynchronously) {
        final Object target = this.target;
        switch (this.type) {
            case 0: {
                final Chip chip = (Chip)target;
                // Setting the text again makes the chip lay it out with the new typeface. The
                // drawable's text is used when the drawable draws the text.
                // A chip's drawable never draws the text (Chip.setChipDrawable turns that off), so it is the chip's.
                chip.setText(chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default:
                // The text size is marked dirty and the drawable relaid out only when fontResolvedSynchronously is false.
                if (!fontResolvedSynchronously) {
                    final FontCallbackHolder holder = (FontCallbackHolder)target;
                    holder.textSizeDirty = true;
                    final FontRetryTarget delegate = holder.delegateRef.get();
                    if (delegate != null) {
                        final ChipDrawable drawable = (ChipDrawable)delegate;
                        drawable.updateTextLayout();
                        drawable.invalidateSelf();
                    }
                }
                return;
        }
    }
}
