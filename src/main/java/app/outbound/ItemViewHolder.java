/*
 * Holds one row view of the packing list, its binding and the adapter that created it; the base
 * class gets the binding's root cast to a card.
 */
package app.outbound;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import j.PackingDetailRowBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final PackingDetailAdapter adapter;
    public final PackingDetailRowBinding binding;
    /**
     * The quantity watcher attached at the last bind. onBindViewHolder removes it before
     * rebinding, so a recycled field stops updating its old row.
     */
    public QuantityTextWatcher watcher;

    public ItemViewHolder(PackingDetailAdapter adapter, PackingDetailRowBinding binding) {
        super(rootOf(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    /** 取绑定的根视图。 */
    private static MaterialCardView rootOf(PackingDetailRowBinding binding) {
        // Both branches cast the same field, so the root must be a MaterialCardView whatever
        // binding.kind holds.
        switch (binding.kind) {
            case 1:
                return (MaterialCardView) binding.root;
            default:
                return (MaterialCardView) binding.root;
        }
    }
}
