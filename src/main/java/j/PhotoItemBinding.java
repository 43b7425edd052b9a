/*
 * Holds a photo row's root, its image and the kind that tells which of two layouts it came from.
 */
package j;

import android.view.View;
import android.widget.ImageView;

/** The binding of item_outbound_photo (kind 21) and item_outbound_photo_preview (kind 22). */
public final class PhotoItemBinding {
    public final int kind;
    public final View root;
    public final ImageView image;

    public PhotoItemBinding(View root, int kind, ImageView image) {
        this.root = root;
        this.kind = kind;
        this.image = image;
    }
}
