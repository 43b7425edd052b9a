/*
 * Binds the items of an inbound document into card rows of a list. DiffUtil matches rows by item
 * id and rebinds those whose items are no longer equal. Each holder wraps a HolderSpec and the
 * click callback, and each bind fills the texts and sets a click listener that carries the holder,
 * mode 1 and the item.
 */
package inbound;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.InboundItem;
import com.google.android.material.card.MaterialCardView;

import app.inbound.InboundItemViewHolder;

import databinding.HolderSpec;

import kotlin.jvm.functions.Function1;

import order.ItemClickListener;
import android.view.View;

/** The rows of an inbound document; tapping a row hands its item to onItemClick. */
public final class InboundDetailAdapter extends ListAdapter<InboundItem, InboundItemViewHolder> {
    public static final DiffUtil.ItemCallback<InboundItem> DIFF = new DiffUtil.ItemCallback<InboundItem>() {
        @Override
        public boolean areItemsTheSame(InboundItem oldItem, InboundItem newItem) {
            // Matching by id keeps a row in place when its fields change, and areContentsTheSame
            // then triggers the rebind.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(InboundItem oldItem, InboundItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Function1 onItemClick;

    public InboundDetailAdapter(Function1 onItemClick) {
        super(DIFF);
        this.onItemClick = onItemClick;
    }

    @Override
    public InboundItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialCardView view = (MaterialCardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbound_detail, parent, false);
        return new InboundItemViewHolder(new HolderSpec(InboundItemViewHolder.VIEW_TYPE, view), onItemClick);
    }

    @Override
    public void onBindViewHolder(InboundItemViewHolder holder, int position) {
        InboundItem item = getItem(position);
        HolderSpec spec = holder.holder;
        // Falls back to the goods code, then to an empty string when both are null.
        String name = item.getName() != null ? item.getName() : item.getGoodsCode();
        spec.tvName.setText(name != null ? name : "");
        // Both quantities are cast to int before printing, so a fractional value loses its
        // fraction.
        spec.tvQty.setText("计划: " + (int) item.getQty() + "  已收: " + (int) item.getActualQty());
        spec.tvLocation.setText(item.getLocationName() != null ? item.getLocationName() : "未设置");
        spec.tvScanStatus.setText(item.isScanned() ? "已扫" : "未扫");
        spec.tvScanStatus.setTextColor(holder.itemView.getContext().getColor(item.isScanned() ? R.color.success : R.color.warning));
        spec.tvException.setText(item.getExceptionReasonText());
        // GONE rather than INVISIBLE, so rows without an exception leave no blank space.
        spec.tvException.setVisibility(item.getHasException() ? View.VISIBLE : View.GONE);
        // A fresh listener on each bind makes a recycled row report its current item.
        spec.view.setOnClickListener(new ItemClickListener(holder, 1, item));
    }
}
