/*
 * Wraps an inbound row's binding holder in a RecyclerView view holder, keeping both the holder and
 * the click callback in fields.
 */
package app.inbound;

public final class InboundItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final databinding.HolderSpec holder;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public InboundItemViewHolder(databinding.HolderSpec holder, kotlin.jvm.functions.Function1 onItemClick) {
        // The root view is computed inside the super call, since no statement can run before it;
        // the helper does the null check there.
        super(holderView(holder, onItemClick));
        this.holder = holder;
        this.onItemClick = onItemClick;
    }

    // Validates the callback before the card view is taken from the holder.
    private static com.google.android.material.card.MaterialCardView holderView(databinding.HolderSpec holder, kotlin.jvm.functions.Function1 onItemClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        int mode = holder.type;
        java.lang.Object view = holder.view;
        // Both branches cast to MaterialCardView, so every holder type needs a card view as its
        // view, or the cast throws.
        return switch (mode) {
            default -> (com.google.android.material.card.MaterialCardView) view;
            case 0 -> (com.google.android.material.card.MaterialCardView) view;
        };
    }
}
