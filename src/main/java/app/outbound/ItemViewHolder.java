package app.outbound;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import j.a4_2;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final PackingDetailAdapter adapter;
    public final a4_2 binding;
    /**
     * The watcher now attached to the quantity field, kept so a rebind can detach it first.
     */
    public QuantityTextWatcher watcher;

    public ItemViewHolder(PackingDetailAdapter adapter, a4_2 binding) {
        super(rootOf(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    /** 取绑定的根视图。 */
    private static MaterialCardView rootOf(a4_2 binding) {
        // Both branches cast the same field, so the root must be a MaterialCardView whatever
        // binding.a holds.
        switch (binding.a) {
            case 1:
                return (MaterialCardView) binding.c;
            default:
                return (MaterialCardView) binding.c;
        }
    }
}
