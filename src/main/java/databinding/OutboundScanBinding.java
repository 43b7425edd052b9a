/*
 * Holds the outbound list screen's views: the retry and search buttons, the scan input, the status
 * chip group with six chips, the empty and error panels, the progress bar, the list and the error
 * label. Every view is found elsewhere and passed in, so the field names only reflect what the
 * caller provided.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/** The views of fragment_outbound_scan (the outbound list). */
public final class OutboundScanBinding {
    public final LinearLayout root;
    public final MaterialButton btnRetry;
    public final MaterialButton btnSearch;
    /**
     * The six chips are kept one by one as well as through chipGroupStatus, so code can check or
     * set a single chip directly.
     */
    public final Chip chipAll;
    public final Chip chipApproved;
    public final Chip chipCancelled;
    public final Chip chipDraft;
    public final ChipGroup chipGroupStatus;
    public final Chip chipPending;
    public final Chip chipShipped;
    public final TextInputEditText etScanInput;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutError;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvError;

    /**
     * The chips are passed in alphabetical order, with chipGroupStatus placed among them. Since
     * six parameters are Chip, a misordered call compiles and ties a filter to the wrong chip.
     */
    public OutboundScanBinding(LinearLayout root, MaterialButton btnRetry, MaterialButton btnSearch, Chip chipAll,
            Chip chipApproved, Chip chipCancelled, Chip chipDraft, ChipGroup chipGroupStatus, Chip chipPending, Chip chipShipped,
            TextInputEditText etScanInput, LinearLayout layoutEmpty, LinearLayout layoutError, ProgressBar progressBar,
            RecyclerView recyclerView, TextView tvError) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.btnSearch = btnSearch;
        this.chipAll = chipAll;
        this.chipApproved = chipApproved;
        this.chipCancelled = chipCancelled;
        this.chipDraft = chipDraft;
        this.chipGroupStatus = chipGroupStatus;
        this.chipPending = chipPending;
        this.chipShipped = chipShipped;
        this.etScanInput = etScanInput;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvError = tvError;
    }

    /**
     * Declared as View, although the stored root is a LinearLayout.
     */
    public View getRoot() {
        return root;
    }
}
