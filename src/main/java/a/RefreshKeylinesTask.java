package a;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The task a carousel posts when its view's bounds change (kind 9, the only kind used): the keylines are worked
 * out again on the next layout.
 */
public final class RefreshKeylinesTask implements Runnable {

    public final int kind;

    public final CarouselLayoutManager layoutManager;

    public RefreshKeylinesTask(int kind, CarouselLayoutManager layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        // Material's refreshKeylineState() is private; setCarouselAlignment runs it, dropping the keyline state and
        // requesting a layout, and setting the alignment it already has changes nothing else.
        layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
    }
}
