/*
 * A one-argument function object that turns a number into two lower-case hex digits of its low
 * byte; it serves as the per-byte formatter when a digest is joined into a string.
 */
package app.update;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter HEX_FORMATTER = new HexByteFormatter(1);

    public HexByteFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        // The value is narrowed to a byte, and %02x prints a negative Byte as unsigned, so -1
        // becomes "ff" and 10 becomes "0a".
        String formatted = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number)value).byteValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }
}
