package order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorel.twms.pda.data.model.InboundItem;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;
import com.fenrorel.twms.pda.data.model.PackingRowUi;

import app.keys.a_2;

import app.inbound.InboundItemViewHolder;

import app.outbound.CardClickViewHolder;
import app.outbound.PackingViewHolder;
import app.outbound.PhotoAdapter;

/**
 * One listener serves four row types, and kind picks the owner and payload casts. 0 is
 * OrderAdapter/OrderItem, 1 inbound holder/item, 2 card holder/PhotoAdapter, and any other value
 * is packing holder/row. A mismatched pair throws on click.
 */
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
        int min;
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                OrderAdapter orderAdapter = (OrderAdapter) owner;
                OrderItem orderItem = (OrderItem) payload;
                a_2.C("this$0", orderAdapter);
                a_2.C("$item", orderItem);
                orderAdapter.onItemClick.invoke(orderItem);
                return;
            case 1:
                InboundItemViewHolder inboundItemViewHolder = (InboundItemViewHolder) owner;
                InboundItem inboundItem = (InboundItem) payload;
                a_2.C("this$0", inboundItemViewHolder);
                a_2.C("$item", inboundItem);
                inboundItemViewHolder.onItemClick.invoke(inboundItem);
                return;
            case 2:
                CardClickViewHolder cardClickViewHolder = (CardClickViewHolder) owner;
                PhotoAdapter photoAdapter = (PhotoAdapter) payload;
                a_2.C("this$0", cardClickViewHolder);
                a_2.C("this$1", photoAdapter);
                // The index is worked out at click time rather than at bind time. A result of -1,
                // including when the holder has no owner RecyclerView, drops the click without
                // calling the listener.
                RecyclerView o = (RecyclerView) cardClickViewHolder.itemView.getParent();
                if (o == null) {
                    min = -1;
                } else {
                    min = o.getChildAdapterPosition(cardClickViewHolder.itemView);
                }
                if (min != -1) {
                    Integer valueOf = Integer.valueOf(min);
                    // The listener gets the boxed index together with the photo at that same
                    // index.
                    OutboundPhoto access = (OutboundPhoto) photoAdapter.getItem(min);
                    a_2.B("access$getItem(...)", access);
                    photoAdapter.listener.invoke(valueOf, access);
                    return;
                }
                return;
            default:
                PackingViewHolder packingViewHolder = (PackingViewHolder) owner;
                PackingRowUi packingRowUi = (PackingRowUi) payload;
                a_2.C("this$0", packingViewHolder);
                a_2.C("$packing", packingRowUi);
                packingViewHolder.onItemClick.invoke(packingRowUi);
                return;
        }
    }
}
