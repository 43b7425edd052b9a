/*
 * Holds the inbound detail screen's views: the confirm and quick-finish buttons, the progress bar,
 * the item list, and the date, code, progress, status and supplier labels. Every view is passed in
 * already found; nothing here inflates or checks them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Views of fragment_inbound_detail. */
public final class InboundDetailBinding {
    public final LinearLayout root;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnQuickFinish;
    public final ProgressBar progressBar;
    public final RecyclerView rvItems;
    public final TextView tvDate;
    public final TextView tvInboundCode;
    public final TextView tvProgress;
    public final TextView tvStatus;
    public final TextView tvSupplier;

    /**
     * The five TextView parameters are in alphabetical order, not screen order; a swap compiles
     * unnoticed.
     */
    public InboundDetailBinding(LinearLayout root, MaterialButton btnConfirm, MaterialButton btnQuickFinish, ProgressBar progressBar,
            RecyclerView rvItems, TextView tvDate, TextView tvInboundCode, TextView tvProgress, TextView tvStatus, TextView tvSupplier) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnQuickFinish = btnQuickFinish;
        this.progressBar = progressBar;
        this.rvItems = rvItems;
        this.tvDate = tvDate;
        this.tvInboundCode = tvInboundCode;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvSupplier = tvSupplier;
    }
}
