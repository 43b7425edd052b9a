/*
 * Shows orders in a RecyclerView as cards built from the item_order layout. onCreateViewHolder
 * inflates the card and binds its six text views into an ItemOrderBinding held by an
 * OrderViewHolder. onBindViewHolder fills those views from the OrderItem at the position and
 * attaches a click listener that passes that item to the onItemClick function. The static label
 * map and a DiffCallback for viewType 0 are shared by every instance, so list updates match rows
 * by orderId and redraw them when any OrderItem field differs.
 */
package order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenrorel.twms.pda.R;

import androidx.recyclerview.widget.ListAdapter;

import j.ItemOrderBinding;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class OrderAdapter extends ListAdapter {

    /**
     * Maps a status code to the label shown when an order has no statusName; the LinkedHashMap
     * keeps its five entries in insertion order.
     */
    public static final LinkedHashMap statusLabels;

    public static final DiffCallback diffCallback;

    /**
     * Receives the clicked OrderItem; it is called from ItemClickListener kind 0, not from this
     * class.
     */
    public final Function1 onItemClick;

    public OrderAdapter(Function1 onItemClick) {
        // The static diffCallback is set in the static initializer, which runs before any instance
        // is built, so it is not null here.
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override // i1.ListAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int drawableRes;
        int colorRes;
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        OrderItem orderItem = (OrderItem) item;
        ItemOrderBinding itemOrderBinding = orderViewHolder.binding;
        ((TextView) itemOrderBinding.tvOrderCode).setText(orderItem.code);
        String status = orderItem.status;
        // The label comes first from statusName, then from statusLabels[status], then from the raw
        // status, then "". statusName counts as absent when null or blank. Example:
        // statusName null and status "55" shows "55".
        String formatted = orderItem.statusName;
        if (formatted == null || kotlin.text.StringsKt.isBlank(formatted)) {
            formatted = null;
        }
        if (formatted == null) {
            String label = (String) statusLabels.get(status);
            if (label == null) {
                formatted = status == null ? "" : status;
            } else {
                formatted = label;
            }
        }
        // An empty label hides the chip. VISIBLE is set explicitly because a recycled holder may
        // have been hidden.
        if (formatted.length() > 0) {
            TextView textView = (TextView) itemOrderBinding.tvStatus;
            textView.setText(formatted);
            textView.setVisibility(View.VISIBLE);

            // A missing status falls back to the pending look
            switch (status == null ? "" : status) {
                // Codes 10 and 20 share the default style with any unknown code; 29, 90 and 91
                // each get their own background and text color.
                case "10":
                    drawableRes = R.drawable.bg_status_pending;
                    colorRes = R.color.primary;
                    break;
                case "20":
                    drawableRes = R.drawable.bg_status_pending;
                    colorRes = R.color.primary;
                    break;
                case "29":
                    drawableRes = R.drawable.bg_status_active;
                    colorRes = R.color.warning;
                    break;
                case "90":
                    drawableRes = R.drawable.bg_status_done;
                    colorRes = R.color.success;
                    break;
                case "91":
                    drawableRes = R.drawable.bg_status_error;
                    colorRes = R.color.error;
                    break;
                default:
                    drawableRes = R.drawable.bg_status_pending;
                    colorRes = R.color.primary;
                    break;
            }
            textView.setBackgroundResource(drawableRes);
            // The color is resolved through the item view's Context, so it follows that context's
            // theme resources.
            textView.setTextColor(viewHolder.itemView.getContext().getColor(colorRes));
        } else {
            ((TextView) itemOrderBinding.tvStatus).setVisibility(View.GONE);
        }
        // Null partner, warehouse, count and date values become empty text rather than leaving a
        // recycled holder's old text in place.
        TextView partnerView = (TextView) itemOrderBinding.tvPartner;
        String partnerName = orderItem.partnerName;
        if (partnerName == null) {
            partnerName = "";
        }
        partnerView.setText(partnerName);
        TextView warehouseView = (TextView) itemOrderBinding.tvWarehouse;
        String warehouseName = orderItem.warehouseName;
        if (warehouseName == null) {
            warehouseName = "";
        }
        warehouseView.setText(warehouseName);
        TextView itemCountView = (TextView) itemOrderBinding.tvItemCount;
        Integer totalItems = orderItem.totalItems;
        // Example: totalItems 3 and totalQuantity 12.7 give 3 and 12 in the text, the int cast
        // dropping the fraction; a null quantity shows 0, and a null totalItems blanks the whole
        // line even when a quantity is set.
        if (totalItems != null) {
            Double quantity = orderItem.totalQuantity;
            formatted = totalItems + "行 / " + (quantity != null ? (int) quantity.doubleValue() : 0) + "件";
        } else {
            formatted = "";
        }
        itemCountView.setText(formatted);
        Long createTime = orderItem.createTime;
        formatted = "";
        if (createTime != null) {
            formatted = dates.DateFormats.formatDateTime(createTime);
        }
        ((TextView) itemOrderBinding.tvDate).setText(formatted);
        ((MaterialCardView) itemOrderBinding.root).setOnClickListener(new ItemClickListener(orderViewHolder.adapter, 0, orderItem));
    }

    @Override // i1.ListAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        // missingId always holds the id being looked up, so the exception names the first of the
        // six views the layout lacks.
        int missingId = R.id.tvDate;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
        if (tvDate != null) {
            missingId = R.id.tvItemCount;
            TextView tvItemCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvItemCount);
            if (tvItemCount != null) {
                missingId = R.id.tvOrderCode;
                TextView tvOrderCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderCode);
                if (tvOrderCode != null) {
                    missingId = R.id.tvPartner;
                    TextView tvPartner = (TextView) ViewBindings.findChildViewById(view, R.id.tvPartner);
                    if (tvPartner != null) {
                        missingId = R.id.tvStatus;
                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                        if (tvStatus != null) {
                            missingId = R.id.tvWarehouse;
                            TextView tvWarehouse = (TextView) ViewBindings.findChildViewById(view, R.id.tvWarehouse);
                            if (tvWarehouse != null) {
                                // The root must be a MaterialCardView, since both the binding and
                                // OrderViewHolder cast it.
                                return new OrderViewHolder(this, new ItemOrderBinding((MaterialCardView) view, tvDate, tvItemCount, tvOrderCode, tvPartner, tvStatus, tvWarehouse));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    static {
        // Built once when the class loads; the capacity comes from mapCapacity so the five entries
        // fit without resizing.
        Pair[] entries = {new Pair("10", "草稿"), new Pair("20", "审核中"), new Pair("29", "已审核"), new Pair("90", "已出库"), new Pair("91", "已取消")};
        LinkedHashMap map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(entries.length));
        kotlin.collections.MapsKt.putAll(map, entries);
        statusLabels = map;
        diffCallback = new DiffCallback(0);
    }
}
