/*
 * Keeps a GoodsItemBinding with the row, so binding a row reaches its text views through fields,
 * and uses the binding's root as the item view.
 */
package app.goods;


import databinding.GoodsItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GoodsViewHolder extends RecyclerView.ViewHolder {

    public final GoodsItemBinding binding;

    public GoodsViewHolder(GoodsItemBinding goodsItemBinding) {
        super(goodsItemBinding.root);
        this.binding = goodsItemBinding;
    }
}
