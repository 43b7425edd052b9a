package d0;

/** ColorUtils' scratch array for colour conversions, which AndroidX keeps private. */
public final class a_2 {

    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private a_2() {
    }
}
