package j;

import android.view.View;
import android.widget.ImageView;

/** The binding of item_outbound_photo (kind 21) and item_outbound_photo_preview (kind 22): d is the root, e_3 the image. */
public final class z_2 {
    public final int a;
    public final View d;
    public final ImageView e_3;

    public z_2(View root, int kind, ImageView image) {
        this.d = root;
        this.a = kind;
        this.e_3 = image;
    }
}
