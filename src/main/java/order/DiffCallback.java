package order;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

/**
 * Holds a viewType; OrderAdapter builds one with 0 and shares it.
 */
public final class DiffCallback extends ItemCallback {
    public final int viewType;

    public DiffCallback(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((OrderItem) oldItem).orderId == ((OrderItem) newItem).orderId;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
