package order;

import androidx.recyclerview.widget.DiffUtil;

import com.fenrorel.twms.pda.data.model.PackingRowUi;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;

/**
 * Holds a viewType; OrderAdapter builds one with 0 and shares it.
 */
public final class DiffCallback extends DiffUtil.ItemCallback {
    public final int viewType;

    public DiffCallback(int viewType) {
        this.viewType = viewType;
    }

    /** Rows with an id (4 outbound goods lines, 6 packings) are the same row when the ids match; others when equal. */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (viewType) {
            case 4:
                return ((PdaOutboundItemDetail) oldItem).getId() == ((PdaOutboundItemDetail) newItem).getId();
            case 6:
                return ((PackingRowUi) oldItem).getId() == ((PackingRowUi) newItem).getId();
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
