package repo;

import android.graphics.Typeface;

/** The emoji font and its glyph chars, two chars per emoji. */
public final class MetadataRepo {
    public final Object typeface;
    public final Object emojiCharArray;

    public MetadataRepo(Typeface typeface, char[] emojiCharArray) {
        this.typeface = typeface;
        this.emojiCharArray = emojiCharArray;
    }
}
