/*
 * Shows inventory items as rows of a RecyclerView. onCreateViewHolder inflates one row binding and
 * wraps it in an InventoryViewHolder. onBindViewHolder takes the item at a position from the base
 * list adapter and writes its name, barcode, spec, quantity with unit, and location into that row.
 * Each null text becomes an empty string, so a recycled row never keeps text from its previous
 * item.
 */
package inventory.list;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;


import com.fenrorel.twms.pda.data.model.InventoryItem;

import databinding.ItemInventoryBinding;

import order.DiffCallback;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class InventoryAdapter extends BaseListAdapter {
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(3);

    public InventoryAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemInventoryBinding binding = ItemInventoryBinding.inflate(inflater, parent);
        return new InventoryViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever creates InventoryViewHolder
        // instances.
        InventoryViewHolder inventoryViewHolder = (InventoryViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        InventoryItem inventoryItem = (InventoryItem) item;
        ItemInventoryBinding itemInventoryBinding = inventoryViewHolder.binding;
        itemInventoryBinding.goodsName.setText(inventoryItem.getGoodsName() != null ? inventoryItem.getGoodsName() : "");
        itemInventoryBinding.barcode.setText(inventoryItem.getBarcode() != null ? inventoryItem.getBarcode() : "");
        itemInventoryBinding.spec.setText(inventoryItem.getSpec() != null ? inventoryItem.getSpec() : "");
        // The int cast truncates toward zero, so 12.75 with unit box shows as "12 box". A null
        // unit leaves a trailing space, as in "12 ".
        itemInventoryBinding.quantity.setText(((int) inventoryItem.getAvailableQty()) + " " + (inventoryItem.getUnitName() != null ? inventoryItem.getUnitName() : ""));
        String locationCode = inventoryItem.getLocationCode();
        // Falls back to the location name only when the code is null; an empty code is kept and
        // shows as an empty string.
        if (locationCode == null) {
            locationCode = inventoryItem.getLocationName();
        }
        itemInventoryBinding.location.setText(locationCode != null ? locationCode.length() == 0 ? "" : locationCode : "");
    }
}
