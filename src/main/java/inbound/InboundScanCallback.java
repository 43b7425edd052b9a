/*
 * Reacts to the inbound list's data and taps, chosen by mode. Loaded rows become OrderItem rows in
 * the adapter and decide which of the list, empty and error layouts shows. The navigation and
 * error values are set back to null on the view model once handled, so each is acted on once.
 * Opening a document hides the keyboard and navigates to the detail screen with the document's id
 * and code.
 */
package inbound;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.InboundValidation;
import com.fenrorel.twms.pda.ui.inbound.InboundScanFragment;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import order.OrderItem;

import databinding.InboundScanBinding;
import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

/**
 * Callbacks of the inbound list, by mode: 0 the loaded documents, 1 the busy flag, 2 a document to
 * open, 3 an error message, any other a tapped row.
 */
public final class InboundScanCallback extends Lambda implements Function1 {
    public final int mode;
    public final InboundScanFragment fragment;

    public InboundScanCallback(InboundScanFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The binding is read on each call and may be null, and the modes that touch views then do
        // nothing.
        InboundScanFragment fragment = this.fragment;
        InboundScanBinding binding = fragment.binding;
        switch (this.mode) {
            case 0: {
                List rows = (List) value;
                // A null list or a missing binding leaves the screen unchanged.
                if (rows == null || binding == null) {
                    break;
                }
                List<OrderItem> items = new ArrayList<>(rows.size());
                for (Object element : rows) {
                    InboundValidation row = (InboundValidation) element;
                    items.add(new OrderItem(row.getId(), row.getCode(), row.getStatus(), row.getStatusName(), row.getShipperName(), row.getWarehouseName(), row.getTotalItems(), row.getTotalQuantity(), row.getCreateTime()));
                }
                fragment.adapter.submitList(items);
                binding.layoutError.setVisibility(View.GONE);
                // An empty result hides the recycler and shows the empty layout, and a non-empty
                // one does the reverse; the error layout is hidden either way.
                binding.recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                binding.layoutEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: {
                Boolean busy = (Boolean) value;
                if (binding != null) {
                    binding.progressBar.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE);
                    // Busy hides the empty and error layouts, but nothing here restores them when
                    // busy ends; modes 0 and 3 decide them then.
                    if (Boolean.TRUE.equals(busy)) {
                        binding.layoutError.setVisibility(View.GONE);
                        binding.layoutEmpty.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 2: {
                OrderItem item = (OrderItem) value;
                if (item != null) {
                    open(item);
                    // Resetting to null keeps the document from opening again if the value is
                    // delivered anew, and that null is skipped by the check above.
                    fragment.getViewModel().navigation.setValue(null);
                }
                break;
            }
            case 3: {
                String message = (String) value;
                if (message != null && binding != null) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layoutEmpty.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(message);
                    fragment.showMessage(message);
                    // The same reset applies to the error, so the message is shown once; the null
                    // that follows fails the check.
                    fragment.getViewModel().errorMessage.setValue(null);
                }
                break;
            }
            default:
                open((OrderItem) value);
                break;
        }
        return Unit.INSTANCE;
    }

    private void open(OrderItem item) {
        fragment.hideKeyboard(null);
        NavController navController = NavHostFragment.findNavController(fragment);
        Bundle bundle = new Bundle();
        bundle.putLong("inboundId", item.orderId);
        bundle.putString("inboundCode", item.code);
        navController.navigate(R.id.action_inboundScan_to_detail, bundle);
    }
}
