package ui.chip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.chip.ChipDrawable;
import com.fenrorel.twms.pda.R;

import java.util.List;

import androidx.customview.widget.ExploreByTouchHelper;

/**
 * Exposes the chip as virtual views: id 0 for the chip body and id 1 for its close icon.
 */
public final class ChipAccessibilityHelper extends ExploreByTouchHelper
{
    public final Chip chip;

    public ChipAccessibilityHelper(final Chip chip, final Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    protected final void getVisibleVirtualViews(final List<Integer> list) {
        // Id 0 is always reported. Id 1 is added only when hasCloseIcon() holds, the drawable shows its
        // close icon, and onCloseIconClickListener is set.
        list.add(0);
        final Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            final ChipDrawable drawable = chip.chipDrawable;
            // Virtual view 1 is the close icon.
            if (drawable != null && drawable.isCloseIconVisible() && chip.onCloseIconClickListener != null) {
                list.add(1);
            }
        }
    }

    @Override
    protected final void onPopulateNodeForVirtualView(final int virtualViewId, final AccessibilityNodeInfoCompat node) {
        final AccessibilityNodeInfo info = node.unwrap();
        // Any id other than 1 gets an empty description and the bounds held in Chip.EMPTY_BOUNDS.
        if (virtualViewId != 1) {
            info.setContentDescription("");
            info.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        final Chip chip = this.chip;
        final CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            info.setContentDescription(closeIconContentDescription);
        }
        else {
            // Null or empty text becomes "" before being formatted into the description, and trim
            // removes surrounding whitespace.
            CharSequence text = chip.getText();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            info.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, text).trim());
        }
        info.setBoundsInParent(Chip.getCloseIconTouchBoundsInt(chip));
        // Only the close icon gets a click action, and its enabled state follows the chip.
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        info.setEnabled(chip.isEnabled());
    }

    @Override
    protected int getVirtualViewAt(final float x, final float y) {
        // The close icon's touch bounds are empty unless it can be clicked; the rest of the chip is the body.
        return this.chip.hasCloseIcon() && Chip.getCloseIconTouchBoundsInt(this.chip).contains((int) x, (int) y) ? 1 : 0;
    }

    @Override
    protected boolean onPerformActionForVirtualView(final int virtualViewId, final int action, final Bundle arguments) {
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return false;
        }
        return virtualViewId == 1 ? this.chip.performCloseIconClick() : virtualViewId == 0 && this.chip.performClick();
    }
}
