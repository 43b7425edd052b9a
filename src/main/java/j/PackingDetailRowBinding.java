/*
 * Keeps the root and the six child views of a packing detail row, fixed at construction.
 */
package j;

import android.view.View;
import android.widget.TextView;

/** The binding of item_packing_detail_row. */
public final class PackingDetailRowBinding {
    /**
     * kind is always 0, because the only constructor sets it so.
     */
    public final int kind;
    /**
     * Only the goods code is typed as TextView; the other children are plain View.
     */
    public final TextView tvGoodsCode;
    public final View root;
    public final View btnDelete;
    public final View etQty;
    public final View tilQty;
    public final View tvGoodsName;
    public final View tvUnit;

    public PackingDetailRowBinding(View root, View btnDelete, View etQty, View tilQty, TextView tvGoodsCode, View tvGoodsName, View tvUnit) {
        this.kind = 0;
        this.root = root;
        this.btnDelete = btnDelete;
        this.etQty = etQty;
        this.tilQty = tilQty;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
        this.tvUnit = tvUnit;
    }
}
