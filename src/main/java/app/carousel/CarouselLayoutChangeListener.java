package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import a.RefreshKeylinesTask;

/**
 * Reacts to size or position changes of the carousel view; both kinds run the same steps on the
 * same layout manager.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

    // Tells the merged listener instances apart; both branches do the same work.
    public final int kind;

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int kind) {
        this.kind = kind;
        this.layoutManager = carouselLayoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                carouselLayoutManager.getClass();
                // A layout pass that leaves all four edges where they were posts nothing.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting puts the RefreshKeylinesTask on the view's message queue, so it runs after the
                    // current layout pass rather than inside it.
                    view.post(new RefreshKeylinesTask(9, carouselLayoutManager));
                    break;
                }
                break;
            default:
                CarouselLayoutManager carouselLayoutManager2 = this.layoutManager;
                carouselLayoutManager2.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new RefreshKeylinesTask(9, carouselLayoutManager2));
                    break;
                }
                break;
        }
    }
}
