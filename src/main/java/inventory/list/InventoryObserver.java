/*
 * Updates an InventoryFragment's views from one incoming value, with kind choosing how that value
 * is read. Kind 0 takes a loading flag: it shows or hides the progress indicator and stops the
 * pull-to-refresh spinner. Any other kind takes the item list, submits it to the fragment's
 * adapter, and switches between the empty view and the refresh layout. fragment.binding and
 * fragment.adapter are read at call time, so both must be set by then.
 */
package inventory.list;


import com.fenrorel.twms.pda.data.model.InventoryItem;
import com.fenrorel.twms.pda.ui.inventory.InventoryFragment;

import databinding.FragmentInventoryBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import recycler.BaseListAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class InventoryObserver extends Lambda implements Function1 {
    public final int kind;
    public final InventoryFragment fragment;

    public InventoryObserver(InventoryFragment fragment, int kind) {
        // Arity 1 matches the single argument Function1 passes to invoke.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isLoading;

        switch (kind) {
            case 0: {
                isLoading = (Boolean) value;
                FragmentInventoryBinding binding = fragment.binding;
                // Fails at once with a Kotlin null-check exception if the binding or the flag is
                // null.
                Intrinsics.checkNotNull(binding);
                Intrinsics.checkNotNull(isLoading);
                int visibility = isLoading ? View.VISIBLE : View.GONE;
                binding.progress.setVisibility(visibility);
                FragmentInventoryBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // Runs for both true and false, so any loading update ends a pull-to-refresh
                // spinner.
                binding2.swipeRefresh.setRefreshing(false);
                break;
            }
            default: {
                List<InventoryItem> list = (List<InventoryItem>) value;
                BaseListAdapter adapter = fragment.adapter;
                // An unset adapter is reported as an uninitialized property named adapter. The
                // throw null after it is never reached, because that call always throws.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    adapter.submitList(list);
                }

                FragmentInventoryBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                // An empty list shows the empty view and hides the refresh layout; a non-empty
                // list does the reverse, so exactly one of them is visible.
                int emptyViewVisibility = list.isEmpty() ? View.VISIBLE : View.GONE;
                binding3.emptyView.setVisibility(emptyViewVisibility);
                FragmentInventoryBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                int refreshLayoutVisibility = list.isEmpty() ? View.GONE : View.VISIBLE;
                binding4.swipeRefresh.setVisibility(refreshLayoutVisibility);
                break;
            }
        }

        // Returns Unit because Function1 must return a value.
        return Unit.INSTANCE;
    }
}
