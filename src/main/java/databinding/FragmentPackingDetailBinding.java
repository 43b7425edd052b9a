/*
 * Inflates fragment_packing_detail and resolves its views once. These are the header labels for
 * code, status, read-only hint and summary, the info card with the waybill and express fields, the
 * item list with its empty label and progress bar, and the bottom bar with its delete and finish
 * buttons. The constructor is private, so inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorel.twms.pda.R;
import com.google.android.material.button.MaterialButton;

/** The binding of fragment_packing_detail. */
public final class FragmentPackingDetailBinding {
    public final LinearLayout root;
    public final TextView tvPackingCode;
    public final TextView tvPackingStatus;
    public final TextView tvReadonlyHint;
    public final TextView tvSummary;
    public final View cardInfo;
    public final TextView tvWaybillCode;
    public final TextView tvExpressCode;
    public final MaterialButton btnExpressCode;
    public final RecyclerView rvItems;
    public final TextView tvEmpty;
    public final ProgressBar progressBar;
    public final View bottomBar;
    public final Button btnDeletePacking;
    public final Button btnFinishPacking;

    /**
     * Each lookup runs once; an id missing from the layout leaves its field null. cardInfo and
     * bottomBar are kept as plain View, so only View methods apply to them.
     */
    private FragmentPackingDetailBinding(LinearLayout root) {
        this.root = root;
        this.tvPackingCode = root.findViewById(R.id.tvPackingCode);
        this.tvPackingStatus = root.findViewById(R.id.tvPackingStatus);
        this.tvReadonlyHint = root.findViewById(R.id.tvReadonlyHint);
        this.tvSummary = root.findViewById(R.id.tvSummary);
        this.cardInfo = root.findViewById(R.id.cardInfo);
        this.tvWaybillCode = root.findViewById(R.id.tvWaybillCode);
        this.tvExpressCode = root.findViewById(R.id.tvExpressCode);
        // The waybill / express-code button: the observer labels it, the fragment wires its click.
        this.btnExpressCode = root.findViewById(R.id.btnExpressCode);
        this.rvItems = root.findViewById(R.id.rvItems);
        this.tvEmpty = root.findViewById(R.id.tvEmpty);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        this.btnDeletePacking = root.findViewById(R.id.btnDeletePacking);
        this.btnFinishPacking = root.findViewById(R.id.btnFinishPacking);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, inflate returns the parent, and the cast then needs the parent
     * itself to be a LinearLayout; with false it casts the layout's own root.
     */
    public static FragmentPackingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPackingDetailBinding((LinearLayout) inflater.inflate(R.layout.fragment_packing_detail, parent, attachToParent));
    }
}
