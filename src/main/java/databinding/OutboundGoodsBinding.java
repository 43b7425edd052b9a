/*
 * Holds one outbound goods line's card and its code, name, location, quantity and unit labels,
 * passed in by the caller.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** The views of item_outbound_goods (a goods line on the outbound detail); layoutType is the merged holder's tag. */
public final class OutboundGoodsBinding {
    public final MaterialCardView root;
    public final TextView tvGoodsCode;
    public final TextView tvGoodsName;
    public final TextView tvLocation;
    public final TextView tvQty;
    public final TextView tvUnit;
    /**
     * Set once at construction; the holder uses it to tell this layout apart from others.
     */
    public final int layoutType;

    /**
     * The five TextView parameters come in alphabetical order; a swap compiles but shows data in
     * the wrong label.
     */
    public OutboundGoodsBinding(MaterialCardView root, TextView tvGoodsCode, TextView tvGoodsName, TextView tvLocation, TextView tvQty, TextView tvUnit, int layoutType) {
        this.root = root;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
        this.tvLocation = tvLocation;
        this.tvQty = tvQty;
        this.tvUnit = tvUnit;
        this.layoutType = layoutType;
    }
}
