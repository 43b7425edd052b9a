package app.image.loader;

import android.graphics.Paint;

/**
 * This single Paint is shared by every user, so changing it affects every caller.
 */
public abstract class PaintDefaults {
    
    // Anti-alias and bitmap filtering flags.
    public final static Paint defaultPaint = new Paint(3);
}
