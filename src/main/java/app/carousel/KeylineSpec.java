package app.carousel;

import app.carousel.d_2;

/**
 * Carries the layout manager plus a variant that sets how getAvailableSpace measures.
 */
public final class KeylineSpec extends d_2 {

    // Selects which of the merged implementations this instance runs.
    public final int variant;

    public final CarouselLayoutManager layoutManager;

    public KeylineSpec(int orientation, CarouselLayoutManager carouselLayoutManager, int variant) {
        super(orientation);
        this.variant = variant;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Variant 0 gives n minus D(), so n = 1080 and D() = 40 give 1040. Other variants return n
     * unchanged.
     */
    public final int getAvailableSpace() {
        switch (this.variant) {
            case 0:
                return this.layoutManager.n - this.layoutManager.D();
            default:
                return this.layoutManager.n;
        }
    }
}
