/*
 * One Function1 class serves several observers and callbacks of the outbound scan fragment, chosen
 * by the type given to the constructor. Type 0 handles item lists, 1 the busy flag, 2 error
 * messages, 3 a selected outbound id, and any other type an OrderItem click. Lists are bound only
 * while not busy, and the busy handler binds the latest items when loading ends, so rows from an
 * earlier load are not shown over a loading screen. Handlers 2 and 3 reset their LiveData to null
 * after acting, so each value is handled once.
 */
package app.outbound;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.ListAdapter;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.outbound.OutboundScanFragment;

import databinding.OutboundScanBinding;


import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import order.OrderItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

/** Callbacks of the outbound scan screen, selected by {@code type}. */
public final class ScanStateHandler extends Lambda implements Function1 {
    /**
     * Chooses which callback this instance runs; any value other than 0 to 3 falls through to the
     * item-click branch.
     */
    public final int type;
    public final OutboundScanFragment fragment;

    public ScanStateHandler(OutboundScanFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        OutboundScanFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                List list = (List) value;
                // Lists that arrive during a load are skipped; the busy handler binds the current
                // items once busy turns false.
                if (!Boolean.TRUE.equals(fragment.getViewModel().busy.getValue())) {
                    OutboundScanFragment.bindItems(fragment, list);
                }
                return unit;
            }
            case 1: {
                Boolean busy = (Boolean) value;
                OutboundScanBinding binding = fragment.binding;
                binding.progressBar.setVisibility(!busy.booleanValue() ? View.GONE : View.VISIBLE);
                // Entering busy clears the adapter and hides the list, empty and error layouts, so
                // only the progress bar is visible.
                if (busy) {
                    ListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        // The adapter must be set before the busy observer first receives true;
                        // otherwise this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitList(EmptyList.INSTANCE);
                    fragment.binding.recyclerView.setVisibility(View.GONE);
                    fragment.binding.layoutEmpty.setVisibility(View.GONE);
                    fragment.binding.layoutError.setVisibility(View.GONE);
                } else {
                    // Leaving busy binds whatever items holds at that moment, which covers lists
                    // skipped by the items handler. A null list leaves the views as they are.
                    List list = (List) fragment.getViewModel().items.getValue();
                    if (list != null) {
                        OutboundScanFragment.bindItems(fragment, list);
                    }
                }
                return unit;
            }
            case 2: {
                String message = (String) value;
                if (message != null) {
                    fragment.binding.recyclerView.setVisibility(View.GONE);
                    fragment.binding.layoutEmpty.setVisibility(View.GONE);
                    fragment.binding.layoutError.setVisibility(View.VISIBLE);
                    fragment.binding.tvError.setText(message);
                    fragment.showMessage(message);
                    // Resetting error to null marks the message as used, so it is not shown again
                    // when the observer is delivered the value anew. The null that follows is
                    // ignored by the check above.
                    fragment.getViewModel().error.setValue(null);
                }
                return unit;
            }
            case 3: {
                Long selectedId = (Long) value;
                if (selectedId != null) {
                    long outboundId = selectedId.longValue();
                    // Hides the keyboard before leaving the screen; outboundCode is passed as an
                    // empty string because only the id is known on this path.
                    fragment.hideKeyboard(null);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putLong("outboundId", outboundId);
                    bundle.putString("outboundCode", "");
                    navController.navigate(R.id.action_outboundScan_to_detail, bundle);
                    // Clearing selectedId stops the screen from navigating again if the same value
                    // is delivered once more when the user returns.
                    fragment.getViewModel().selectedId.setValue(null);
                }
                return unit;
            }
            default: {
                // The item-click path passes both the order's id and its code, unlike the
                // selection path, which sends an empty code.
                OrderItem orderItem = (OrderItem) value;
                String outboundCode = orderItem.code;
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putLong("outboundId", orderItem.orderId);
                bundle.putString("outboundCode", outboundCode);
                navController.navigate(R.id.action_outboundScan_to_detail, bundle);
                return unit;
            }
        }
    }
}
