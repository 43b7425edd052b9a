package text.match;

/** The text checks under the name that the dialog listener imports. */
public final class TextUtils extends text.TextUtils {
    private TextUtils() {
    }
}
