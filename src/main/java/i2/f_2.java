package i2;

import java.io.Closeable;

/**
 * Closes quietly: a RuntimeException is rethrown, any other failure is dropped.
 */
public final class f_2 {
    private f_2() {
    }

    public static void a(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
