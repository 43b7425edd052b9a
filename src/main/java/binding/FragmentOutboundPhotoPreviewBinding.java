/*
 * Holds the photo preview screen's root view, its indicator and pager (kept as Object) and a kind
 * number; the constructor only stores them.
 */
package binding;

import android.view.View;

/** The binding of fragment_outbound_photo_preview (kind 19). */
public final class FragmentOutboundPhotoPreviewBinding {
    public final View root;
    public final Object tvIndicator;
    public final Object viewPager;
    public final int kind;

    public FragmentOutboundPhotoPreviewBinding(View root, Object tvIndicator, Object viewPager, int kind) {
        this.root = root;
        this.tvIndicator = tvIndicator;
        this.viewPager = viewPager;
        this.kind = kind;
    }
}
