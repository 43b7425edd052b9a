/*
 * Holds every view of the outbound detail screen as final fields, so callers reach them without
 * repeated lookups. These are the bottom bar with its audit, confirm, dispatch and more buttons;
 * the scan panel with its input, layout and submit button; the packing section with its
 * new-packing button, progress bar, list, header and hints; the photo section; and the header
 * labels. All views are found elsewhere and passed in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of fragment_outbound_detail. */
public final class OutboundDetailBinding {
    public final LinearLayout root;
    /**
     * The bar holding the audit, confirm, dispatch and more buttons.
     */
    public final LinearLayout bottomBar;
    public final MaterialButton btnAudit;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnDispatch;
    public final MaterialButton btnMore;
    public final MaterialButton btnNewPacking;
    public final MaterialButton btnScanSubmit;
    public final MaterialButton btnTakePhoto;
    /**
     * The scan panel card that holds etScanBarcode, tilScanBarcode and btnScanSubmit.
     */
    public final MaterialCardView cardScanPanel;
    public final TextInputEditText etScanBarcode;
    /**
     * progressBar serves the whole screen, while progressPacking serves the packing section, so
     * each load can show its own indicator.
     */
    public final ProgressBar progressBar;
    public final ProgressBar progressPacking;
    /**
     * Three separate lists: the goods lines, the packings and the photos, each with its own
     * adapter.
     */
    public final RecyclerView rvItems;
    public final RecyclerView rvPackings;
    public final RecyclerView rvPhotos;
    /** the scan field's layout, enabled with the scan field */
    public final TextInputLayout tilScanBarcode;
    /**
     * tvCurrentPacking, tvEmptyPackings, tvPackingHint and tvPackingsHeader belong to the packing
     * section; tvPhotoEmpty and tvPhotoHeader belong to the photo list.
     */
    public final TextView tvCurrentPacking;
    public final TextView tvEmptyPackings;
    public final TextView tvOutboundCode;
    public final TextView tvPackingHint;
    public final TextView tvPackingsHeader;
    public final TextView tvPhotoEmpty;
    public final TextView tvPhotoHeader;
    public final TextView tvProgress;
    public final TextView tvShipper;
    public final TextView tvStatus;

    /**
     * Takes 27 arguments in alphabetical order by name, not by screen position. Many share a type
     * (seven buttons, ten labels, three lists), so an argument out of place still compiles and
     * wires the wrong view.
     */
    public OutboundDetailBinding(LinearLayout root, LinearLayout bottomBar, MaterialButton btnAudit, MaterialButton btnConfirm,
            MaterialButton btnDispatch, MaterialButton btnMore, MaterialButton btnNewPacking, MaterialButton btnScanSubmit,
            MaterialButton btnTakePhoto, MaterialCardView cardScanPanel, TextInputEditText etScanBarcode, ProgressBar progressBar,
            ProgressBar progressPacking, RecyclerView rvItems, RecyclerView rvPackings, RecyclerView rvPhotos,
            TextInputLayout tilScanBarcode, TextView tvCurrentPacking, TextView tvEmptyPackings, TextView tvOutboundCode,
            TextView tvPackingHint, TextView tvPackingsHeader, TextView tvPhotoEmpty, TextView tvPhotoHeader, TextView tvProgress,
            TextView tvShipper, TextView tvStatus) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.btnAudit = btnAudit;
        this.btnConfirm = btnConfirm;
        this.btnDispatch = btnDispatch;
        this.btnMore = btnMore;
        this.btnNewPacking = btnNewPacking;
        this.btnScanSubmit = btnScanSubmit;
        this.btnTakePhoto = btnTakePhoto;
        this.cardScanPanel = cardScanPanel;
        this.etScanBarcode = etScanBarcode;
        this.progressBar = progressBar;
        this.progressPacking = progressPacking;
        this.rvItems = rvItems;
        this.rvPackings = rvPackings;
        this.rvPhotos = rvPhotos;
        this.tilScanBarcode = tilScanBarcode;
        this.tvCurrentPacking = tvCurrentPacking;
        this.tvEmptyPackings = tvEmptyPackings;
        this.tvOutboundCode = tvOutboundCode;
        this.tvPackingHint = tvPackingHint;
        this.tvPackingsHeader = tvPackingsHeader;
        this.tvPhotoEmpty = tvPhotoEmpty;
        this.tvPhotoHeader = tvPhotoHeader;
        this.tvProgress = tvProgress;
        this.tvShipper = tvShipper;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the root typed as LinearLayout, the same object as the root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
