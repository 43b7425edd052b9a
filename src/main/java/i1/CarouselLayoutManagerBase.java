package i1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselStrategy;

/**
 * Material's carousel layout manager that keeps the width and height it was last laid out at for the carousel
 * pieces.
 */
public abstract class CarouselLayoutManagerBase extends CarouselLayoutManager {

    public int laidOutWidth;

    public int laidOutHeight;

    protected CarouselLayoutManagerBase() {
        super();
    }

    protected CarouselLayoutManagerBase(CarouselStrategy strategy, int orientation) {
        super(strategy, orientation);
    }

    protected CarouselLayoutManagerBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The size only changes through a measure, and every layout pass that follows one comes here.
        laidOutWidth = getWidth();
        laidOutHeight = getHeight();
        super.onLayoutChildren(recycler, state);
    }
}
