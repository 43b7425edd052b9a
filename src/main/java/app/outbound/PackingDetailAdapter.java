/*
 * Lists the packing rows not marked deleted, showing name, code, unit and an editable quantity.
 * items holds every row, deleted ones included. getVisibleItems pairs each kept row with its index
 * in items, and both the item count and binding use that list, so list positions and items indexes
 * differ once a row is deleted. Each bound row gets a quantity watcher and a delete listener, both
 * built with the items index and this adapter.
 */
package app.outbound;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrorel.twms.pda.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import j.PackingDetailRowBinding;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/** 装箱单明细可编辑列表 — 展示货物名称、编码、单位及可编辑数量。 */

public final class PackingDetailAdapter extends RecyclerView.Adapter {

    public final boolean editable;
    /**
     * Always the shared do-nothing callback, because it is final and only the constructor sets it.
     */
    public final kotlin.jvm.functions.Function0 onChange;
    /**
     * All rows, deleted ones included. PackingDetailObserver replaces this list wholesale and then
     * calls notifyDataSetChanged.
     */
    public ArrayList items;

    /** @param editable 传 true 时列表只读：数量不可改、不显示删除按钮。 */

    public PackingDetailAdapter(boolean editable) {
        this.editable = editable;
        this.onChange = EmptyCallback.DEFAULT;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Counts kept rows only, so a row flagged deleted drops out of the list.
        return getVisibleItems().size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView = inflater.inflate(R.layout.item_packing_detail_row, parent, false);

        // id of the first required child that could not be found
        int missingId = R.id.btnDelete;
        // Required children are looked up in turn. missingId is advanced before each lookup, so
        // the first missing child is the one named in the exception.
        MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.etQty;
            TextInputEditText etQty = (TextInputEditText) ViewBindings.findChildViewById(itemView, R.id.etQty);
            if (etQty != null) {
                missingId = R.id.tilQty;
                TextInputLayout tilQty = (TextInputLayout) ViewBindings.findChildViewById(itemView, R.id.tilQty);
                if (tilQty != null) {
                    missingId = R.id.tvGoodsCode;
                    TextView tvGoodsCode = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvGoodsCode);
                    if (tvGoodsCode != null) {
                        missingId = R.id.tvGoodsName;
                        TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvGoodsName);
                        if (tvGoodsName != null) {
                            missingId = R.id.tvUnit;
                            TextView tvUnit = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvUnit);
                            if (tvUnit != null) {
                                PackingDetailRowBinding binding = new PackingDetailRowBinding((MaterialCardView) itemView, btnDelete, etQty, tilQty,
                                        tvGoodsCode, tvGoodsName, tvUnit);
                                return new ItemViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child was not found; the message gives that view's resource name.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // position is the list position; the pair gives the row and its index in items. For
        // example, with rows A, B (deleted), C, position 1 maps to index 2.
        kotlin.Pair entry = (kotlin.Pair) getVisibleItems().get(position);
        int index = ((Number) entry.getFirst()).intValue();
        EditableRow row = (EditableRow) entry.getSecond();
        Intrinsics.checkNotNullParameter(row, "row");

        PackingDetailRowBinding binding = viewHolder.binding;
        TextView goodsNameView = (TextView) binding.tvGoodsName;

        String goodsCode = row.goodsCode;

        // The shown name falls back to the goods code, then to a fixed placeholder.
        String name = row.name;
        if (name == null) {
            if (goodsCode != null) {
                name = goodsCode;
            } else {
                name = "未知货物";
            }
        }
        goodsNameView.setText(name);

        String codeText = "编码: ".concat(goodsCode == null ? "-" : goodsCode);
        binding.tvGoodsCode.setText(codeText);

        TextView unitView = (TextView) binding.tvUnit;

        String unit = row.unitName;

        unitView.setText(unit == null ? "" : unit);

        QuantityTextWatcher watcher = viewHolder.watcher;
        Object qtyView = binding.etQty;
        // The old watcher is removed before setText. Otherwise setting the text would fire it and
        // write this row's quantity into the row the view showed before.
        if (watcher != null) {
            ((TextInputEditText) qtyView).removeTextChangedListener(watcher);
        }

        double qty = row.qty;
        // Whole quantities print without a decimal part: 3.0 shows as 3 and 2.5 stays 2.5.
        long wholeQty = (long) qty;

        String qtyText = qty == wholeQty ? String.valueOf(wholeQty) : String.valueOf(qty);

        TextInputEditText qtyEdit = (TextInputEditText) qtyView;
        qtyEdit.setText(qtyText);

        PackingDetailAdapter packingDetailAdapter = viewHolder.adapter;
        qtyEdit.setEnabled(!packingDetailAdapter.editable);
        View deleteButton = (MaterialButton) binding.btnDelete;
        boolean readOnly = packingDetailAdapter.editable;
        deleteButton.setEnabled(!readOnly);
        deleteButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);

        // A new watcher and a new delete listener are built on every bind with the items index, so
        // they follow the row, not the list position.
        QuantityTextWatcher quantityTextWatcher = new QuantityTextWatcher(index, packingDetailAdapter);
        qtyEdit.addTextChangedListener(quantityTextWatcher);
        viewHolder.watcher = quantityTextWatcher;
        deleteButton.setOnClickListener(new EditableRowClickListener(index, packingDetailAdapter));
    }

    /** 可见（未删除）明细，与其在 items 中的原始下标成对返回。 */
    public final ArrayList getVisibleItems() {

        ArrayList allItems = items;

        ArrayList list = new ArrayList();

        int index = 0;
        for (Object item : allItems) {

            int next = index + 1;

            kotlin.Pair pair = null;

            // Guards an index that has wrapped past Integer.MAX_VALUE. throwIndexOverflow throws,
            // so the throw null is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            EditableRow row = (EditableRow) item;

            // Deleted rows are skipped but still advance index, which keeps each pair's index
            // equal to the row's place in items.
            if (!row.deleted) {
                pair = new kotlin.Pair(Integer.valueOf(index), row);
            }

            if (pair != null) {
                list.add(pair);
            }

            index = next;
        }

        return list;
    }
}
