package app.carousel;

/** Base of a carousel orientation helper (Material's CarouselOrientationHelper is package-private). */
public abstract class CarouselOrientationHelper {

    public final int orientation;

    protected CarouselOrientationHelper(int orientation) {
        this.orientation = orientation;
    }
}
