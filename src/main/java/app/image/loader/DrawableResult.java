/*
 * Value holder for a drawable and whether it came from cache, compared and hashed by both fields.
 */
package app.image.loader;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableResult {
    public final Drawable drawable;
    public final boolean fromCache;
    
    public DrawableResult(BitmapDrawable drawable, boolean fromCache) {
        this.drawable = drawable;
        this.fromCache = fromCache;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DrawableResult)) {
            return false;
        }
        DrawableResult result = (DrawableResult) o;
        // Drawables are compared with their own equals through areEqual, so two results match only
        // if the drawables are equal and the cache flags agree.
        return Intrinsics.areEqual(drawable, result.drawable)
                && fromCache == result.fromCache;
    }
    
    @Override
    public int hashCode() {
        // Combines the two fields as 31 times the drawable hash plus the flag hash, the same
        // fields equals compares.
        int result = drawable.hashCode();
        result = 31 * result + Boolean.hashCode(fromCache);
        return result;
    }
}
