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
 * Material's Chip with the members the chip pieces read, which Material keeps private: g, its drawable; j, the
 * close icon's click listener; k, the checked listener set on it; l, its group's listener; c(), whether it has a
 * close icon; a(chip), the close icon's touch bounds; z, empty bounds. Its checked changes go through
 * ChipCheckedListener, which tells l and then k.
 */
public class Chip extends com.google.android.material.chip.Chip {

    public static final Rect z = new Rect();

    // Set by setChipDrawable, which the constructor calls.
    public ChipDrawable g;

    public View.OnClickListener j;

    public CompoundButton.OnCheckedChangeListener k;

    public InternalCheckedListener l;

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
        // Material's chip calls its group listener (left empty when l is set) and then this one.
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
    }

    @Override
    public void setChipDrawable(ChipDrawable drawable) {
        super.setChipDrawable(drawable);
        g = drawable;
    }

    @Override
    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        super.setOnCloseIconClickListener(listener);
        j = listener;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        k = listener;
    }

    @Override
    public void setInternalOnCheckedChangeListener(
            MaterialCheckable.OnCheckedChangeListener<com.google.android.material.chip.Chip> listener) {
        // A project group's listener is run by ChipCheckedListener; any other (Material's ChipGroup) by Material.
        l = listener instanceof InternalCheckedListener ? (InternalCheckedListener) listener : null;
        super.setInternalOnCheckedChangeListener(l == null ? listener : null);
    }

    /** Whether the drawable has a close icon (shown or not). */
    public boolean c() {
        return g != null && g.getCloseIcon() != null;
    }

    /** The close icon's touch bounds, empty when it has no close icon or no click listener. */
    public static Rect a(Chip chip) {
        RectF bounds = new RectF();
        if (chip.c() && chip.j != null) {
            chip.g.getCloseIconTouchBounds(bounds);
        }
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
