package d0;

/** ColorUtils' scratch array for colour conversions, which AndroidX keeps private. */
public final class ColorUtilsTemp {

    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private ColorUtilsTemp() {
    }
}
