/*
 * Resolves the five labels of an inbound detail row from its card once, at construction, so
 * binding a row repeats no lookups.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Views of item_inbound_detail (root MaterialCardView); type is the row's view type. */
public final class HolderSpec {
    /**
     * The row's view type, kept with the views so a holder can tell which kind of row it shows.
     */
    public final int type;
    public final MaterialCardView view;
    public final TextView tvName;
    public final TextView tvQty;
    public final TextView tvLocation;
    public final TextView tvScanStatus;
    public final TextView tvException;

    /**
     * A label whose id is missing from the card stays null.
     */
    public HolderSpec(int type, MaterialCardView view) {
        this.type = type;
        this.view = view;
        this.tvName = (TextView) view.findViewById(com.fenrorel.twms.pda.R.id.tvName);
        this.tvQty = (TextView) view.findViewById(com.fenrorel.twms.pda.R.id.tvQty);
        this.tvLocation = (TextView) view.findViewById(com.fenrorel.twms.pda.R.id.tvLocation);
        this.tvScanStatus = (TextView) view.findViewById(com.fenrorel.twms.pda.R.id.tvScanStatus);
        this.tvException = (TextView) view.findViewById(com.fenrorel.twms.pda.R.id.tvException);
    }
}
