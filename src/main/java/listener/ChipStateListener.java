/*
 * Maps the inbound list's checked chip to a status code, stores it as the view model's filter and
 * reloads. The switch has only a default branch, so every mode runs this code.
 */
package listener;

import com.google.android.material.chip.ChipGroup;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.inbound.InboundScanFragment;

import inbound.InboundListViewModel;

import java.util.List;

/** Status chips of a list; mode 5 is the inbound list: the chip's status code becomes the filter and the list reloads. */
public final class ChipStateListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int mode;
    public final Object fragment;

    public ChipStateListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        switch (this.mode) {
            default: {
                InboundListViewModel viewModel = ((InboundScanFragment) this.fragment).getViewModel();
                // An empty selection gives -1, which no chip id equals, so the filter is cleared.
                int id = checkedIds.isEmpty() ? -1 : checkedIds.get(0);
                String status = null;
                if (id == R.id.chipApproved) {
                    status = "29";
                } else if (id == R.id.chipCompleted) {
                    status = "90";
                } else if (id == R.id.chipCancelled) {
                    status = "91";
                }
                // The filter is set before reload because reload passes it to the load job; for
                // example, chipCompleted sends "90".
                viewModel.filter = status;
                viewModel.reload();
                return;
            }
        }
    }
}
