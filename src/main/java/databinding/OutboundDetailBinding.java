package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of fragment_outbound_detail, each also under the other names its handlers use. */
public final class OutboundDetailBinding {
    public final LinearLayout root;
    public final LinearLayout bottomBar, layoutActions;
    public final MaterialButton btnAudit;
    public final MaterialButton btnConfirm, btnOutbound;
    public final MaterialButton btnDispatch, btnCompleted;
    public final MaterialButton btnMore;
    public final MaterialButton btnNewPacking;
    public final MaterialButton btnScanSubmit, btnScanConfirm;
    public final MaterialButton btnTakePhoto;
    public final MaterialCardView cardScanPanel, layoutPacking;
    public final TextInputEditText etScanBarcode, etScan, scanInput;
    public final ProgressBar progressBar, uploadProgress;
    public final ProgressBar progressPacking;
    public final RecyclerView rvItems;
    public final RecyclerView rvPackings, rvPacking;
    public final RecyclerView rvPhotos;
    /** the scan field's layout, enabled with the scan field (btnSealPacking in the handler) */
    public final TextInputLayout tilScanBarcode, btnSealPacking;
    public final TextView tvCurrentPacking;
    public final TextView tvEmptyPackings, tvPackingEmpty;
    public final TextView tvOutboundCode, tvCode;
    public final TextView tvPackingHint;
    public final TextView tvPackingsHeader, tvPackingTitle;
    public final TextView tvPhotoEmpty;
    public final TextView tvPhotoHeader, tvPhotoTitle;
    public final TextView tvProgress, tvPackingProgress;
    public final TextView tvShipper;
    public final TextView tvStatus;

    public OutboundDetailBinding(LinearLayout root, LinearLayout bottomBar, MaterialButton btnAudit, MaterialButton btnConfirm,
            MaterialButton btnDispatch, MaterialButton btnMore, MaterialButton btnNewPacking, MaterialButton btnScanSubmit,
            MaterialButton btnTakePhoto, MaterialCardView cardScanPanel, TextInputEditText etScanBarcode, ProgressBar progressBar,
            ProgressBar progressPacking, RecyclerView rvItems, RecyclerView rvPackings, RecyclerView rvPhotos,
            TextInputLayout tilScanBarcode, TextView tvCurrentPacking, TextView tvEmptyPackings, TextView tvOutboundCode,
            TextView tvPackingHint, TextView tvPackingsHeader, TextView tvPhotoEmpty, TextView tvPhotoHeader, TextView tvProgress,
            TextView tvShipper, TextView tvStatus) {
        this.root = root;
        this.bottomBar = this.layoutActions = bottomBar;
        this.btnAudit = btnAudit;
        this.btnConfirm = this.btnOutbound = btnConfirm;
        this.btnDispatch = this.btnCompleted = btnDispatch;
        this.btnMore = btnMore;
        this.btnNewPacking = btnNewPacking;
        this.btnScanSubmit = this.btnScanConfirm = btnScanSubmit;
        this.btnTakePhoto = btnTakePhoto;
        this.cardScanPanel = this.layoutPacking = cardScanPanel;
        this.etScanBarcode = this.etScan = this.scanInput = etScanBarcode;
        this.progressBar = this.uploadProgress = progressBar;
        this.progressPacking = progressPacking;
        this.rvItems = rvItems;
        this.rvPackings = this.rvPacking = rvPackings;
        this.rvPhotos = rvPhotos;
        this.tilScanBarcode = this.btnSealPacking = tilScanBarcode;
        this.tvCurrentPacking = tvCurrentPacking;
        this.tvEmptyPackings = this.tvPackingEmpty = tvEmptyPackings;
        this.tvOutboundCode = this.tvCode = tvOutboundCode;
        this.tvPackingHint = tvPackingHint;
        this.tvPackingsHeader = this.tvPackingTitle = tvPackingsHeader;
        this.tvPhotoEmpty = tvPhotoEmpty;
        this.tvPhotoHeader = this.tvPhotoTitle = tvPhotoHeader;
        this.tvProgress = this.tvPackingProgress = tvProgress;
        this.tvShipper = tvShipper;
        this.tvStatus = tvStatus;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
