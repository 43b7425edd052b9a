package text;

import kotlin.text.StringsKt;

/** The text checks that the screens' input handling uses (Kotlin's own, under the name the callers use). */
public class TextUtils {
    protected TextUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
