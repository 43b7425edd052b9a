/*
 * Turns the outbound list's chip selection into a status filter and reloads the list. Every call
 * treats the fragment as an OutboundScanFragment, whatever value kind holds.
 */
package listener;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.outbound.OutboundScanFragment;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.outbound.OutboundScanViewModel;

/** Status chip groups of the list screens; kind 7: the outbound list (全部, 草稿 10, 待审核 20, 已审核 29, 已出库 90, 已作废 91). */
public final class CheckedChangeListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object fragment;

    public CheckedChangeListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        OutboundScanViewModel viewModel = ((OutboundScanFragment) fragment).getViewModel();
        // No checked chip counts as chipAll, which means no filter.
        int id = checkedIds.isEmpty() ? R.id.chipAll : checkedIds.get(0);
        String status;
        // For example, checking chipApproved sets the filter to "29", while chipAll or any
        // unlisted id leaves it null, so all statuses load.
        if (id == R.id.chipDraft) status = "10";
        else if (id == R.id.chipPending) status = "20";
        else if (id == R.id.chipApproved) status = "29";
        else if (id == R.id.chipShipped) status = "90";
        else if (id == R.id.chipCancelled) status = "91";
        else status = null;
        viewModel.filter = status;
        viewModel.reload();
    }
}
