/*
 * Holds references to an order row's root and its six child views, all set once in the
 * constructor.
 */
package j;

import android.view.View;

/** Views of item_order (root MaterialCardView). */
public final class ItemOrderBinding {
    /**
     * Every field, including the text views, is typed only as View, so a TextView method needs a
     * cast first.
     */
    public final View root;
    public final View tvDate;
    public final View tvItemCount;
    public final View tvOrderCode;
    public final View tvPartner;
    public final View tvStatus;
    public final View tvWarehouse;

    public ItemOrderBinding(View root, View tvDate, View tvItemCount, View tvOrderCode, View tvPartner, View tvStatus, View tvWarehouse) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvItemCount = tvItemCount;
        this.tvOrderCode = tvOrderCode;
        this.tvPartner = tvPartner;
        this.tvStatus = tvStatus;
        this.tvWarehouse = tvWarehouse;
    }
}
