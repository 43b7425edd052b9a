package app.carousel;

/**
 * One keyline of a carousel (Material's KeylineState.Keyline is package-private): where it sits along the
 * scrolling axis and how far an item there is masked (0 none, 1 fully).
 */
public final class Keyline {

    public final float locOffset;

    public final float mask;

    public Keyline(float locOffset, float mask) {
        this.locOffset = locOffset;
        this.mask = mask;
    }
}
