package util;

/** The hash and text steps of the generated Args classes' hashCode and toString. */
public final class ArgsSupport {
    private ArgsSupport() {
    }

    /** Adds a long's hash to the running hash, then multiplies by the factor. */
    public static int mixHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
