/*
 * Inflates one item_inventory card and keeps its goods name, barcode, spec, quantity and location
 * labels. Callers get an instance only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrorel.twms.pda.R;
import com.google.android.material.card.MaterialCardView;

/** One stock row (item_inventory). */
public final class ItemInventoryBinding {
    public final MaterialCardView root;
    public final TextView goodsName;
    public final TextView barcode;
    public final TextView spec;
    public final TextView quantity;
    public final TextView location;

    /**
     * The field names drop the "tv" prefix of the ids, for example quantity for tvQuantity.
     */
    private ItemInventoryBinding(MaterialCardView root) {
        this.root = root;
        this.goodsName = root.findViewById(R.id.tvGoodsName);
        this.barcode = root.findViewById(R.id.tvBarcode);
        this.spec = root.findViewById(R.id.tvSpec);
        this.quantity = root.findViewById(R.id.tvQuantity);
        this.location = root.findViewById(R.id.tvLocation);
    }

    /**
     * Not attached to parent; the parent only supplies layout params.
     */
    public static ItemInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemInventoryBinding((MaterialCardView) inflater.inflate(R.layout.item_inventory, parent, false));
    }
}
