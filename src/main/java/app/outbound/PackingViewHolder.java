/*
 * View holder for a packing row. It keeps the inflated binding that the adapter fills on each bind
 * and the click callback for row clicks; its itemView is the binding's root.
 */
package app.outbound;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function1;

import databinding.ItemPackingBinding;

public final class PackingViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final ItemPackingBinding binding;
    public final Function1 onItemClick;

    public PackingViewHolder(ItemPackingBinding binding, Function1 onItemClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
