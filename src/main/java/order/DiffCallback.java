package order;

import i1.ItemCallback;

/**
 * Holds a viewType; OrderAdapter builds one with 0 and shares it.
 */
public final class DiffCallback extends ItemCallback {
    public final int viewType;

    public DiffCallback(int viewType) {
        this.viewType = viewType;
    }
}
