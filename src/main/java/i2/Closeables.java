package i2;

import java.io.Closeable;

/**
 * Closes quietly: a RuntimeException is rethrown, any other failure is dropped.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
