/*
 * Keeps a card's ItemOrderBinding and its adapter together, so binding reaches the six text views
 * without lookups and clicks reach the adapter's callback.
 */
package order;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import j.ItemOrderBinding;

public final class OrderViewHolder extends ViewHolder {
    public final OrderAdapter adapter;

    public final ItemOrderBinding binding;

    public OrderViewHolder(OrderAdapter orderAdapter, ItemOrderBinding itemOrderBinding) {
        super((MaterialCardView) itemOrderBinding.root);
        this.adapter = orderAdapter;
        this.binding = itemOrderBinding;
    }
}
