/*
 * Wraps one photo row's binding for a RecyclerView and makes its card root clickable, handing this
 * holder and the photo adapter to an ItemClickListener.
 */
package app.outbound;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;
import order.ItemClickListener;

public final class CardClickViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final j.PhotoItemBinding binding;

    public CardClickViewHolder(PhotoAdapter photoAdapter, j.PhotoItemBinding cardBinding) {
        super((MaterialCardView) cardBinding.root);
        this.binding = cardBinding;
        ((MaterialCardView) cardBinding.root).setOnClickListener(new ItemClickListener(this, 2, photoAdapter));
    }
}
