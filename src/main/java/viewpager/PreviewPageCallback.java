/*
 * Updates the photo preview fragment's indicator whenever ViewPager2 selects a page, using the url
 * list's size as the page count.
 */
package viewpager;

import androidx.viewpager2.widget.ViewPager2;

import com.fenrorel.twms.pda.ui.outbound.OutboundPhotoPreviewFragment;

import java.util.List;

/** Keeps the preview's "i / n" indicator on the selected page. */
public final class PreviewPageCallback extends ViewPager2.OnPageChangeCallback {
    public final OutboundPhotoPreviewFragment fragment;
    public final List urls;

    public PreviewPageCallback(OutboundPhotoPreviewFragment fragment, List urls) {
        this.fragment = fragment;
        this.urls = urls;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based: for the third of five pages, this passes 2 and 5.
        fragment.updateIndicator(position, urls.size());
    }
}
