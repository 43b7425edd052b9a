/*
 * A checkbox that can tint its button with colors taken from the current Material theme instead of
 * whatever tint it was given. Turning the mode on builds a four-state color list once, caches it
 * in a field, and installs it through CompoundButtonCompat; turning it off clears the button tint.
 * When the view is attached, the cached theme tint is applied again if the mode is on but the
 * button tint has been cleared.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;

import androidx.core.widget.CompoundButtonCompat;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class ThemeTintView
        extends AppCompatCheckBox
{
    public static final int[][] CHECKED_STATES;
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    static {
        // The array is allocated in this first static block and filled in the next one; static
        // initializers run in textual order, so the fill must stay after the allocation.
        int[][] checkedStates = new int[4][];
        CHECKED_STATES = checkedStates;
    }

    static {
        // Rows pair one-to-one with the colors built in getMaterialThemeColorsTintList, so
        // reordering them changes which color each state gets; a negative attribute means that
        // state is absent.
        CHECKED_STATES[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_checked};
        CHECKED_STATES[1] = new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked};
        CHECKED_STATES[2] = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
        CHECKED_STATES[3] = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked};
    }
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use and then reused, so the theme attributes are read once per view.
        if (this.materialThemeTintList == null) {
            int[] colors = new int[4];
            int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // A checked, enabled box draws the activated color fully opaque over the surface
            // color; an unchecked enabled box uses on-surface at 54 percent, and both disabled
            // states use 38 percent.
            colors[0] = MaterialColors.layer(colorSurface, controlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.materialThemeTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return this.materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the tint again only when the flag is set and no button tint is present, so a
        // tint set elsewhere is left in place.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {

        this.useMaterialThemeColors = enabled;
        CompoundButtonCompat.setButtonTintList(this, enabled ? getMaterialThemeColorsTintList() : null);
    }

    public ThemeTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
