package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.MaterialCheckable;

import widget.InternalCheckedListener;

/**
 * Material's Chip with the members the chip pieces read, which Material keeps private: chipDrawable, its drawable;
 * onCloseIconClickListener, the close icon's click listener; onCheckedChangeListener, the checked listener set on
 * it; internalCheckedListener, its group's listener; hasCloseIcon(), whether it has a close icon;
 * getCloseIconTouchBoundsInt(chip), the close icon's touch bounds; EMPTY_BOUNDS, empty bounds. Its checked changes
 * go through ChipCheckedListener, which tells internalCheckedListener and then onCheckedChangeListener.
 */
public class Chip extends com.google.android.material.chip.Chip {

    public static final Rect EMPTY_BOUNDS = new Rect();

    // Set by setChipDrawable, which the constructor calls.
    public ChipDrawable chipDrawable;

    public View.OnClickListener onCloseIconClickListener;

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public InternalCheckedListener internalCheckedListener;

    public Chip(Context context) {
        super(context);
        routeCheckedChanges();
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        routeCheckedChanges();
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        routeCheckedChanges();
    }

    private void routeCheckedChanges() {
        // Material's chip calls its group listener (left empty when internalCheckedListener is set) and then this one.
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
    }

    @Override
    public void setChipDrawable(ChipDrawable drawable) {
        super.setChipDrawable(drawable);
        chipDrawable = drawable;
    }

    @Override
    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        super.setOnCloseIconClickListener(listener);
        onCloseIconClickListener = listener;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setInternalOnCheckedChangeListener(
            MaterialCheckable.OnCheckedChangeListener<com.google.android.material.chip.Chip> listener) {
        // A project group's listener is run by ChipCheckedListener; any other (Material's ChipGroup) by Material.
        internalCheckedListener = listener instanceof InternalCheckedListener ? (InternalCheckedListener) listener : null;
        super.setInternalOnCheckedChangeListener(internalCheckedListener == null ? listener : null);
    }

    /** Whether the drawable has a close icon (shown or not). */
    public boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.getCloseIcon() != null;
    }

    /** The close icon's touch bounds, empty when it has no close icon or no click listener. */
    public static Rect getCloseIconTouchBoundsInt(Chip chip) {
        RectF bounds = new RectF();
        if (chip.hasCloseIcon() && chip.onCloseIconClickListener != null) {
            chip.chipDrawable.getCloseIconTouchBounds(bounds);
        }
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
