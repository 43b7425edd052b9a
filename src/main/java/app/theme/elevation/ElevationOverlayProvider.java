/*
 * Captures the theme's elevation overlay settings and the display density once, at construction.
 */
package app.theme.elevation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads the elevation overlay attributes of the current theme.
 */
public final class ElevationOverlayProvider {
    
    /**
     * Math.round(5.1) gives 5, so the default elevation is 5 dp.
     */
    public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int surfaceColor;
    public final int overlayColor;
    
    public ElevationOverlayProvider(Context context) {
        // Each attribute falls back when the theme does not define it: overlays off, and 0 for the
        // three colors, which is fully transparent black.
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density is the display scale factor; for example 2.0 means one dp spans two pixels.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
    
    
}
