/*
 * Holds the inbound scan screen's views: the search button, the status chip group, the scan input,
 * the empty and error panels with the error label, the progress bar and the result list. The
 * caller supplies every view.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/** Views of fragment_inbound_scan. */
public final class InboundScanBinding {
    public final LinearLayout root;
    public final MaterialButton btnSearch;
    public final ChipGroup chipGroupStatus;
    public final TextInputEditText etScanInput;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutError;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvError;

    /**
     * Stored as given. layoutEmpty and layoutError are both LinearLayout, so passing them in the
     * wrong order would show the wrong panel without a compile error.
     */
    public InboundScanBinding(LinearLayout root, MaterialButton btnSearch, ChipGroup chipGroupStatus, TextInputEditText etScanInput,
            LinearLayout layoutEmpty, LinearLayout layoutError, ProgressBar progressBar, RecyclerView recyclerView, TextView tvError) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.chipGroupStatus = chipGroupStatus;
        this.etScanInput = etScanInput;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvError = tvError;
    }
}
