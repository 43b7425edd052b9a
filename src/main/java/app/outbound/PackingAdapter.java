/*
 * RecyclerView list adapter for packing rows. It inflates item_packing and builds an
 * ItemPackingBinding by hand. It then binds each PackingRowUi to its code, status and express-code
 * text, and marks the row whose id equals selectedId. The click callback passed in is stored on
 * each view holder, and each row click goes through an ItemClickListener built from the holder and
 * the row.
 */
package app.outbound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.card.MaterialCardView;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.PackingRowUi;


import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import databinding.ItemPackingBinding;

import order.DiffCallback;
import order.ItemClickListener;
import androidx.viewbinding.ViewBindings;


public final class PackingAdapter extends ListAdapter<PackingRowUi, PackingViewHolder> {
    /**
     * One callback instance shared by every adapter; ListAdapter uses it to work out item changes
     * when a new list is submitted.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(6);
    /**
     * Id of the highlighted row, or null for none. Setting this field by itself redraws nothing;
     * the indicator changes only on the next bind of each row.
     */
    public Long selectedId;
    public final Function1 onItemClick;

    public PackingAdapter(Function1 onItemClick) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PackingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packing, parent, false);
        // missingId always holds the id of the view being looked up, so a failed lookup names the
        // first absent child. Each nested check moves it to the next id before searching.
        int missingId = R.id.tvExpressCode;
        TextView tvExpressCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvExpressCode);
        if (tvExpressCode != null) {
            missingId = R.id.tvPackingCode;
            TextView tvPackingCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvPackingCode);
            if (tvPackingCode != null) {
                missingId = R.id.tvPackingStatus;
                TextView tvPackingStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvPackingStatus);
                if (tvPackingStatus != null) {
                    missingId = R.id.viewSelectedIndicator;
                    View viewSelectedIndicator = ViewBindings.findChildViewById(view, R.id.viewSelectedIndicator);
                    if (viewSelectedIndicator != null) {
                        // The root view is cast to MaterialCardView, so item_packing's root
                        // element must be of that type.
                        ItemPackingBinding binding = new ItemPackingBinding((MaterialCardView) view, tvExpressCode, tvPackingCode, tvPackingStatus, viewSelectedIndicator);
                        return new PackingViewHolder(binding, this.onItemClick);
                    }
                }
            }
        }
        // Reached only when one of the four child views is absent, so the layout and these lookups
        // must be kept in sync.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PackingViewHolder holder, int position) {
        PackingRowUi row = getItem(position);
        Long selectedId = this.selectedId;
        Context context = holder.itemView.getContext();
        ItemPackingBinding binding = holder.binding;
        boolean hasExternalCode = false;
        // A row without a code gets a label built from its sequence number. For example, seq 3
        // shows 箱-3.
        binding.tvPackingCode.setText(row.getCode() != null ? row.getCode() : "箱-" + row.getSeq());
        binding.tvPackingStatus.setText(row.getStatusText());
        long id = row.getId();
        // Compares primitive longs through longValue, so any Long equal to the row id matches. A
        // null selectedId selects no row.
        boolean selected = selectedId != null && id == selectedId.longValue();
        View viewSelectedIndicator = binding.viewSelectedIndicator;
        viewSelectedIndicator.setVisibility(!selected ? View.GONE : View.VISIBLE);
        TextView tvPackingStatus = binding.tvPackingStatus;
        // The pending background is the default. Active rows switch to the done background with
        // the success colour, while inactive rows keep pending with the secondary text colour.
        int statusBackground = R.drawable.bg_status_pending;
        if (row.isActive()) {
            tvPackingStatus.setTextColor(context.getColor(R.color.success));
            statusBackground = R.drawable.bg_status_done;
        } else {
            tvPackingStatus.setTextColor(context.getColor(R.color.text_secondary));
        }
        tvPackingStatus.setBackgroundResource(statusBackground);
        String externalCode = row.getExternalCode();
        // A null or blank external code counts as missing. For example, "  " shows the empty-code
        // string rather than a blank value.
        if (externalCode != null && !StringsKt.isBlank(externalCode)) {
            hasExternalCode = true;
        }
        if (!hasExternalCode) {
            externalCode = null;
        }
        TextView expressCodeView = binding.tvExpressCode;
        if (externalCode != null) {
            expressCodeView.setText(context.getString(R.string.outbound_express_code_value, externalCode));
            expressCodeView.setTextColor(context.getColor(R.color.text_primary));
        } else {
            expressCodeView.setText(context.getString(R.string.outbound_express_code_empty));
            expressCodeView.setTextColor(context.getColor(R.color.text_secondary));
        }
        // A new listener is set on every bind so a click carries the row currently bound to this
        // holder, not one left over from before recycling.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, 3, row));
    }
}
