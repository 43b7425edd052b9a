/*
 * Row holder that keeps the inflated item binding, so the adapter sets row views without looking
 * them up again.
 */
package inventory.list;


import databinding.ItemInventoryBinding;

import recycler.BaseViewHolder;

public final class InventoryViewHolder extends BaseViewHolder {
    public final ItemInventoryBinding binding;

    public InventoryViewHolder(ItemInventoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
