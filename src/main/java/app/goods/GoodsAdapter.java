/*
 * Shows a list of GoodsItem rows in a RecyclerView. onCreateViewHolder inflates a GoodsItemBinding
 * and wraps it in a GoodsViewHolder. onBindViewHolder copies five text fields of the item at a
 * position into that binding's text views. List updates go through ListAdapter, which compares old
 * and new lists with the DiffCallback passed to the constructor.
 */
package app.goods;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrorel.twms.pda.data.model.GoodsItem;

import databinding.GoodsItemBinding;

import order.DiffCallback;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsAdapter extends ListAdapter {

    /**
     * A DiffCallback built with argument 1, kept as one shared instance that callers can hand to
     * the constructor.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(1);

    public GoodsAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever creates GoodsViewHolder
        // instances.
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        GoodsItem goodsItem = (GoodsItem) item;
        GoodsItemBinding goodsItemBinding = goodsViewHolder.binding;
        TextView textView = goodsItemBinding.nameText;
        String name = goodsItem.getName();
        // A null name is shown as an empty label, and the four fields below follow the same rule,
        // so no field's text is left unset.
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        String barcode = goodsItem.getBarcode();
        if (barcode == null) {
            barcode = "";
        }
        goodsItemBinding.barcodeText.setText(barcode);
        String spec = goodsItem.getSpec();
        if (spec == null) {
            spec = "";
        }
        goodsItemBinding.specText.setText(spec);
        String unitName = goodsItem.getUnitName();
        if (unitName == null) {
            unitName = "";
        }
        goodsItemBinding.unitText.setText(unitName);
        String categoryName = goodsItem.getCategoryName();
        if (categoryName == null) {
            categoryName = "";
        }
        goodsItemBinding.categoryText.setText(categoryName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GoodsItemBinding goodsItemBinding = GoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new GoodsViewHolder(goodsItemBinding);
    }
}
