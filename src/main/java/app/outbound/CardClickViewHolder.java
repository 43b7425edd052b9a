package app.outbound;

import com.google.android.material.card.MaterialCardView;

import i1.t1_2;
import order.ItemClickListener;
import viewbinding.CardBinding;

public final class CardClickViewHolder extends t1_2 {
    public static final int $stable = 0;
    public final CardBinding binding;

    /**
     * The click listener is registered once, when the holder is created, on the card root. It
     * receives this holder and the adapter.
     */
    public CardClickViewHolder(PhotoAdapter photoAdapter, CardBinding cardBinding) {
        super((MaterialCardView) cardBinding.root);
        this.binding = cardBinding;
        ((MaterialCardView) cardBinding.root).setOnClickListener(new ItemClickListener(this, 2, photoAdapter));
    }
}
