package app.carousel;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.carousel.CarouselStrategy;

import i1.d1_2;

/**
 * Material's CarouselLayoutManager with the members the keyline pieces read: p, its orientation helper (variant 0
 * vertical, 1 horizontal; Material keeps its own private), and E0(), whether it lays out horizontally.
 */
public class CarouselLayoutManager extends d1_2 {

    // Set by setOrientation, which every constructor calls.
    public KeylineSpec p;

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
        p = new KeylineSpec(orientation, this, orientation == VERTICAL ? 0 : 1);
    }

    public boolean E0() {
        return isHorizontal();
    }
}
