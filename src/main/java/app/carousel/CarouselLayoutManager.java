package app.carousel;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.carousel.CarouselStrategy;

import i1.CarouselLayoutManagerBase;

/**
 * Material's CarouselLayoutManager with the member the keyline pieces read: orientationHelper, its orientation
 * helper (variant 0 vertical, 1 horizontal; Material keeps its own private).
 */
public class CarouselLayoutManager extends CarouselLayoutManagerBase {

    // Set by setOrientation, which every constructor calls.
    public KeylineSpec orientationHelper;

    public CarouselLayoutManager() {
        super();
    }

    public CarouselLayoutManager(CarouselStrategy strategy, int orientation) {
        super(strategy, orientation);
    }

    public CarouselLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        orientationHelper = new KeylineSpec(orientation, this, orientation == VERTICAL ? 0 : 1);
    }
}
