package i1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselStrategy;

/**
 * Material's carousel layout manager with the layout manager members under the names the carousel pieces read:
 * n and o are the width and height it was last laid out at, B/C/D/E the bottom, left, right and top padding.
 */
public abstract class d1_2 extends CarouselLayoutManager {

    public int n;

    public int o;

    protected d1_2() {
        super();
    }

    protected d1_2(CarouselStrategy strategy, int orientation) {
        super(strategy, orientation);
    }

    protected d1_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The size only changes through a measure, and every layout pass that follows one comes here.
        n = getWidth();
        o = getHeight();
        super.onLayoutChildren(recycler, state);
    }

    public int B() {
        return getPaddingBottom();
    }

    public int C() {
        return getPaddingLeft();
    }

    public int D() {
        return getPaddingRight();
    }

    public int E() {
        return getPaddingTop();
    }
}
