/*
 * Inflates one item_goods card and keeps its name, barcode, spec, unit and category labels. The
 * private constructor makes inflate the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrorel.twms.pda.R;
import com.google.android.material.card.MaterialCardView;

/** One goods row (item_goods). */
public final class GoodsItemBinding {
    public final MaterialCardView root;
    public final TextView nameText;
    public final TextView barcodeText;
    public final TextView specText;
    public final TextView unitText;
    public final TextView categoryText;

    /**
     * The field names drop the "tv" prefix of the layout ids, for example nameText for
     * tvGoodsName.
     */
    private GoodsItemBinding(MaterialCardView root) {
        this.root = root;
        this.nameText = root.findViewById(R.id.tvGoodsName);
        this.barcodeText = root.findViewById(R.id.tvBarcode);
        this.specText = root.findViewById(R.id.tvSpec);
        this.unitText = root.findViewById(R.id.tvUnit);
        this.categoryText = root.findViewById(R.id.tvCategory);
    }

    /**
     * Inflated unattached, so the parent only supplies layout params and whoever owns the row,
     * such as a list, adds it later.
     */
    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new GoodsItemBinding((MaterialCardView) inflater.inflate(R.layout.item_goods, parent, false));
    }
}
