/*
 * Routes a row click to the callback owned by an adapter or view holder, so one listener class
 * serves several lists. The constructor stores an owner, a kind and a payload; onClick casts owner
 * and payload to the classes the kind selects, checks them for null and passes the item on. Kinds
 * 0 and 1 and any kind above 2 hand over the item captured when the listener was made, while kind
 * 2 looks up its photo only when the click happens.
 */
package order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorel.twms.pda.data.model.InboundItem;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;
import com.fenrorel.twms.pda.data.model.PackingRowUi;


import app.inbound.InboundItemViewHolder;

import app.outbound.CardClickViewHolder;
import app.outbound.PackingViewHolder;
import app.outbound.PhotoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position;
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                OrderAdapter orderAdapter = (OrderAdapter) owner;
                OrderItem orderItem = (OrderItem) payload;
                Intrinsics.checkNotNullParameter(orderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(orderItem, "$item");
                orderAdapter.onItemClick.invoke(orderItem);
                return;
            case 1:
                InboundItemViewHolder inboundItemViewHolder = (InboundItemViewHolder) owner;
                InboundItem inboundItem = (InboundItem) payload;
                Intrinsics.checkNotNullParameter(inboundItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(inboundItem, "$item");
                inboundItemViewHolder.onItemClick.invoke(inboundItem);
                return;
            case 2:
                CardClickViewHolder cardClickViewHolder = (CardClickViewHolder) owner;
                PhotoAdapter photoAdapter = (PhotoAdapter) payload;
                Intrinsics.checkNotNullParameter(cardClickViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(photoAdapter, "this$1");
                // The position is read at click time, not when the row was bound, so a moved row
                // reports where it now sits; a holder whose view has no parent gets -1.
                RecyclerView recyclerView = (RecyclerView) cardClickViewHolder.itemView.getParent();
                if (recyclerView == null) {
                    position = -1;
                } else {
                    position = recyclerView.getChildAdapterPosition(cardClickViewHolder.itemView);
                }
                // RecyclerView also returns -1 for a view with no adapter position, and then the
                // click is dropped without calling the listener.
                if (position != -1) {
                    Integer boxedPosition = Integer.valueOf(position);
                    OutboundPhoto photo = (OutboundPhoto) photoAdapter.getItem(position);
                    Intrinsics.checkNotNullExpressionValue(photo, "access$getItem(...)");
                    photoAdapter.listener.invoke(boxedPosition, photo);
                    return;
                }
                return;
            // Every kind other than 0, 1 and 2 is taken as a packing row; a mismatched owner or
            // payload throws ClassCastException here.
            default:
                PackingViewHolder packingViewHolder = (PackingViewHolder) owner;
                PackingRowUi packingRowUi = (PackingRowUi) payload;
                Intrinsics.checkNotNullParameter(packingViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(packingRowUi, "$packing");
                packingViewHolder.onItemClick.invoke(packingRowUi);
                return;
        }
    }
}
