/*
 * Shows the goods lines of an outbound order in a RecyclerView. onCreateViewHolder inflates the
 * item card and looks up its five text views by id, building an OutboundGoodsBinding for a new
 * OutboundGoodsViewHolder. onBindViewHolder then fills those views from the PdaOutboundItemDetail
 * at that position. ListAdapter works out list updates with the supplied DiffCallback.
 */
package app.outbound;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.card.MaterialCardView;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;

import databinding.OutboundGoodsBinding;
import android.view.ViewGroup;
import androidx.recyclerview.widget.ListAdapter;
import order.DiffCallback;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class OutboundGoodsAdapter extends ListAdapter<PdaOutboundItemDetail, OutboundGoodsViewHolder> {
    /**
     * A shared callback instance that callers can pass to the constructor; the argument 4 is
     * handed to DiffCallback as is.
     */
    public static final DiffCallback diffCallback = new DiffCallback(4);

    public OutboundGoodsAdapter(DiffCallback diffCallback) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) diffCallback);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches rows itself. Each
     * child lookup must succeed before the next one is tried.
     */
    @Override
    public final OutboundGoodsViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_outbound_goods, recyclerView, false);
        // missingId always holds the id of the lookup in progress, so the exception below names
        // the first view that was absent.
        int missingId = R.id.tvGoodsCode;
        TextView tvGoodsCode = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvGoodsCode);
        if (tvGoodsCode != null) {
            missingId = R.id.tvGoodsName;
            TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvGoodsName);
            if (tvGoodsName != null) {
                missingId = R.id.tvLocation;
                TextView tvLocation = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvLocation);
                if (tvLocation != null) {
                    missingId = R.id.tvQty;
                    TextView tvQty = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvQty);
                    if (tvQty != null) {
                        missingId = R.id.tvUnit;
                        TextView tvUnit = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvUnit);
                        if (tvUnit != null) {
                            return new OutboundGoodsViewHolder(new OutboundGoodsBinding((MaterialCardView) itemView, tvGoodsCode, tvGoodsName, tvLocation, tvQty, tvUnit, 1));
                        }
                    }
                }
            }
        }
        // Reached only when one of the five views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    /**
     * A null name, code or unit is shown as empty text.
     */
    @Override
    public final void onBindViewHolder(OutboundGoodsViewHolder viewHolder, int position) {
        OutboundGoodsViewHolder outboundGoodsViewHolder = viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PdaOutboundItemDetail pdaOutboundItemDetail = (PdaOutboundItemDetail) item;
        OutboundGoodsBinding outboundGoodsBinding = outboundGoodsViewHolder.binding;
        String name = pdaOutboundItemDetail.getName();
        outboundGoodsBinding.tvGoodsName.setText(name == null ? "" : name);
        String goodsCode = pdaOutboundItemDetail.getGoodsCode();
        outboundGoodsBinding.tvGoodsCode.setText(goodsCode == null ? "" : goodsCode);
        TextView tvQty = outboundGoodsBinding.tvQty;
        // Both quantities are doubles truncated to int, so 2.7 packed of 5.0 shows as 2/5.
        tvQty.setText((int) pdaOutboundItemDetail.getPackedQty() + "/" + (int) pdaOutboundItemDetail.getQty());
        String unitName = pdaOutboundItemDetail.getUnitName();
        outboundGoodsBinding.tvUnit.setText(unitName != null ? unitName : "");
        String locationsName = pdaOutboundItemDetail.getLocationsName();
        TextView tvLocation = outboundGoodsBinding.tvLocation;
        // The location is hidden with GONE, so it takes no space, when it is null, empty or only
        // whitespace; otherwise it is shown.
        if (locationsName != null && !StringsKt.isBlank(locationsName)) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(pdaOutboundItemDetail.getLocationsName());
        } else {
            tvLocation.setVisibility(View.GONE);
        }
    }
}
