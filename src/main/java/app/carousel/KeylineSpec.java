package app.carousel;

/**
 * Carries the layout manager plus a variant that sets how getAvailableSpace measures.
 */
public final class KeylineSpec extends CarouselOrientationHelper {

    // Selects which of the merged implementations this instance runs.
    public final int variant;

    public final CarouselLayoutManager layoutManager;

    public KeylineSpec(int orientation, CarouselLayoutManager carouselLayoutManager, int variant) {
        super(orientation);
        this.variant = variant;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Variant 0 gives laidOutWidth minus getPaddingRight(), so laidOutWidth = 1080 and getPaddingRight() = 40 give
     * 1040. Other variants return laidOutWidth unchanged.
     */
    public final int getAvailableSpace() {
        switch (this.variant) {
            case 0:
                return this.layoutManager.laidOutWidth - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.laidOutWidth;
        }
    }
}
