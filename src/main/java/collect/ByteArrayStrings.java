package collect;

/** The Kotlin collection helper that the Java listeners call under this name; it hands on to the standard library. */
public final class ByteArrayStrings {
    private ByteArrayStrings() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
