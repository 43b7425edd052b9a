package app.carousel;

/** Base of a carousel orientation helper (Material's CarouselOrientationHelper is package-private). */
public abstract class d_2 {

    public final int orientation;

    protected d_2(int orientation) {
        this.orientation = orientation;
    }
}
