/*
 * Starts one packing task on the fragment's view model when the dialog's positive button is
 * pressed. The action code fixed at construction picks the task. Each branch gets the view model
 * from the fragment, raises its mutableBusy value, and passes a new task built with that view
 * model to ApiCall.launch, along with the view model's coroutine scope.
 */
package app.outbound;

import android.content.DialogInterface;

import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.keys.ApiCall;

/**
 * Runs the task confirmed in a dialog: 0 creates a waybill, 1 completes the packing list, and any
 * other value deletes it. Each sets busy to true before launching its task. The numbers are
 * chosen in PackingActionListener.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set once at construction. PackingActionListener passes 0, 1 or 2, so delete is reached
     * through the default branch with 2.
     */
    public final int action;
    public final PackingDetailFragment fragment;

    public ConfirmDialogListener(PackingDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Neither the dialog nor the which argument is read; only action decides which task runs.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                PackingDetailFragment packingDetailFragment = fragment;
                // Throws if the fragment is null, before the busy value or any task is touched.
                Intrinsics.checkNotNullParameter(packingDetailFragment, "this$0");
                PackingDetailViewModel viewModel = packingDetailFragment.getViewModel();
                Boolean busy = Boolean.TRUE;
                viewModel.mutableBusy.setValue(busy);
                ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new CreateWaybillTask(viewModel, null), 3);
                return;
            case 1:
                PackingDetailFragment packingDetailFragment2 = fragment;
                Intrinsics.checkNotNullParameter(packingDetailFragment2, "this$0");
                PackingDetailViewModel viewModel2 = packingDetailFragment2.getViewModel();
                Boolean busy2 = Boolean.TRUE;
                viewModel2.mutableBusy.setValue(busy2);
                ApiCall.launch(ViewModelKt.getViewModelScope(viewModel2), null, new CompletePackingTask(viewModel2, null), 3);
                return;
            default:
                PackingDetailFragment packingDetailFragment3 = fragment;
                Intrinsics.checkNotNullParameter(packingDetailFragment3, "this$0");
                PackingDetailViewModel viewModel3 = packingDetailFragment3.getViewModel();
                Boolean busy3 = Boolean.TRUE;
                viewModel3.mutableBusy.setValue(busy3);
                ApiCall.launch(ViewModelKt.getViewModelScope(viewModel3), null, new DeletePackingTask(viewModel3, null), 3);
                return;
        }
    }
}
