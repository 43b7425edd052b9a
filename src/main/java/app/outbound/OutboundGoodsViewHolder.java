/*
 * Holds an OutboundGoodsBinding for one RecyclerView row. It passes the binding's card root to the
 * base ViewHolder and keeps the binding so the adapter can fill its views.
 */
package app.outbound;

import com.google.android.material.card.MaterialCardView;

import databinding.OutboundGoodsBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class OutboundGoodsViewHolder extends RecyclerView.ViewHolder {
    public final OutboundGoodsBinding binding;

    public OutboundGoodsViewHolder(OutboundGoodsBinding outboundGoodsBinding) {
        // The root comes from a static helper because the superclass constructor must run before
        // any field is set.
        super(rootView(outboundGoodsBinding));
        this.binding = outboundGoodsBinding;
    }

    // The shared binding class backs two layouts; both use the card as their root.
    private static MaterialCardView rootView(OutboundGoodsBinding outboundGoodsBinding) {
        MaterialCardView materialCardView;
        switch (outboundGoodsBinding.layoutType) {
            case 0:
                materialCardView = outboundGoodsBinding.root;
                break;
            default:
                materialCardView = outboundGoodsBinding.root;
                break;
        }
        return materialCardView;
    }
}
