package app.goods;

import com.google.android.material.card.MaterialCardView;

import databinding.GoodsItemBinding;

import i1.t1_2;

public final class GoodsViewHolder extends t1_2 {

    public final GoodsItemBinding binding;

    public GoodsViewHolder(GoodsItemBinding goodsItemBinding) {
        // The binding root must be a MaterialCardView, or this cast throws.
        super((MaterialCardView) goodsItemBinding.root);
        this.binding = goodsItemBinding;
    }
}
