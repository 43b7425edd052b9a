/*
 * Handles clicks on the home screen's buttons, picking the action by itemIndex. Index 0 opens the
 * warehouse chooser. Indexes 1 to 4 navigate to the inbound, outbound, inventory and goods
 * screens, but only once a warehouse is selected. Any other index asks for logout confirmation.
 * The warehouse chooser does not show its dialog here. It either publishes the cached list to
 * pendingItems or sets loading and starts a refresh job. The home screen's observer then turns a
 * non-empty pendingItems value into the selection dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.home.HomeFragment;

import app.keys.ApiCall;



import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelKt;

public final class HomeClickListener implements View.OnClickListener {
    public final int itemIndex;
    public final HomeFragment homeFragment;

    public HomeClickListener(HomeFragment fragment, int index) {
        this.itemIndex = index;
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = itemIndex;
        HomeFragment fragment = this.homeFragment;
        switch (index) {
            case 0: {
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeViewModel viewModel = fragment.getViewModel();
                // cachedItems holds the last loaded list. Null and empty are treated alike.
                List warehouses = (List) viewModel.cachedItems.getValue();
                // Use the cached warehouse list if present, otherwise load it.
                if (warehouses == null || warehouses.isEmpty()) {
                    // Loading is set before the job starts so the progress indicator appears at
                    // once.
                    viewModel.loading.setValue(Boolean.TRUE);
                    ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new WarehouseRefreshJob(viewModel, null), 3);
                } else {
                    // Posting the cached list to pendingItems lets the observer open the dialog
                    // with no network call.
                    viewModel.pendingItems.setValue(warehouses);
                }
                return;
            }
            case 1: {
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // checkWarehouseSelected is the fragment's guard. When it returns false, no
                // navigation happens.
                if (fragment.checkWarehouseSelected()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_inbound, null);
                }
                return;
            }
            case 2: {
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.checkWarehouseSelected()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_outbound, null);
                }
                return;
            }
            case 3: {
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.checkWarehouseSelected()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_inventory, null);
                }
                return;
            }
            case 4: {
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.checkWarehouseSelected()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_goods, null);
                }
                return;
            }
            default: {
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                dialogBuilder.setTitle(R.string.logout);
                dialogBuilder.setMessage(R.string.logout_confirm);
                // The confirm button uses ActionDialogListener with index 0, which clears the
                // stored session and returns to login. Cancel only closes the dialog.
                dialogBuilder.setPositiveButton(R.string.confirm, new ActionDialogListener(fragment, 0));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
                return;
            }
        }
    }
}
