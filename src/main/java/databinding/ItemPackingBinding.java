/*
 * Holds a packing row's card, its express code, packing code and status labels, and the selection
 * indicator view, all passed in by the caller.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** The views of item_packing (a packing row on the outbound detail). */
public final class ItemPackingBinding {
    public final MaterialCardView root;
    public final TextView tvExpressCode;
    public final TextView tvPackingCode;
    public final TextView tvPackingStatus;
    public final View viewSelectedIndicator;

    /**
     * Stored as given. The three TextView parameters can be swapped without a compile error.
     */
    public ItemPackingBinding(MaterialCardView root, TextView tvExpressCode, TextView tvPackingCode, TextView tvPackingStatus, View viewSelectedIndicator) {
        this.root = root;
        this.tvExpressCode = tvExpressCode;
        this.tvPackingCode = tvPackingCode;
        this.tvPackingStatus = tvPackingStatus;
        this.viewSelectedIndicator = viewSelectedIndicator;
    }
}
