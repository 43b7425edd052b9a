package collections;

import java.util.Set;

/** Collection helpers. */
public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    /** The distinct elements in their first order. */
    public static Set toSet(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
