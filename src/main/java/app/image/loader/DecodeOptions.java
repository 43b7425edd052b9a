/*
 * Immutable pair of a level and an enabled flag; the constructor takes level first, and DEFAULT is
 * level 0, disabled.
 */
package app.image.loader;

public final class DecodeOptions {
    public static final DecodeOptions DEFAULT = new DecodeOptions(0, false);
    
    public final boolean enabled;
    public final int level;
    
    public DecodeOptions(int level, boolean enabled) {
        this.enabled = enabled;
        this.level = level;
    }
}
