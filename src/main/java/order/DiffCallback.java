/*
 * Tells a RecyclerView list adapter whether two list entries are the same row and whether that
 * row's shown content changed. The viewType given at construction picks one model class for the
 * whole list, so each entry is cast to it, and an entry of a different class throws
 * ClassCastException.
 */
package order;

import androidx.recyclerview.widget.DiffUtil;

import com.fenrorel.twms.pda.data.model.GoodsItem;
import com.fenrorel.twms.pda.data.model.InventoryItem;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;
import com.fenrorel.twms.pda.data.model.PackingRowUi;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;

public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int viewType;

    public DiffCallback(int viewType) {
        this.viewType = viewType;
    }

    /** The same row when the ids agree: 0 OrderItem, 1 GoodsItem, 3 InventoryItem, 4 PdaOutboundItemDetail, 5 OutboundPhoto, 6 PackingRowUi. */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (viewType) {
            case 0:
                return ((OrderItem) oldItem).orderId == ((OrderItem) newItem).orderId;
            case 1:
                return ((GoodsItem) oldItem).getId() == ((GoodsItem) newItem).getId();
            case 3:
                return ((InventoryItem) oldItem).getId() == ((InventoryItem) newItem).getId();
            case 4:
                return ((PdaOutboundItemDetail) oldItem).getId() == ((PdaOutboundItemDetail) newItem).getId();
            case 5:
                return ((OutboundPhoto) oldItem).getId() == ((OutboundPhoto) newItem).getId();
            case 6:
                return ((PackingRowUi) oldItem).getId() == ((PackingRowUi) newItem).getId();
            // Any other viewType, 2 included, has no id rule, so identity falls back to full
            // equality and an entry whose content changed counts as a new row.
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Row content uses the model's own equals; for OrderItem that covers all nine data fields.
        return oldItem.equals(newItem);
    }
}
