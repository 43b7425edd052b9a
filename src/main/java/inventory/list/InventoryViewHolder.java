package inventory.list;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemInventoryBinding;

import recycler.BaseViewHolder;

public final class InventoryViewHolder extends BaseViewHolder {
    public final ItemInventoryBinding binding;

    public InventoryViewHolder(ItemInventoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
