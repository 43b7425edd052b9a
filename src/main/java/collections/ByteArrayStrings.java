package collections;

import kotlin.jvm.functions.Function1;

/** Byte arrays as text. */
public final class ByteArrayStrings {
    private ByteArrayStrings() {
    }

    /** Each byte through the transform, joined without a separator (a digest as hex). */
    public static String joinToString(byte[] bytes, Function1 transform) {
        return kotlin.collections.ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
