package app.outbound;

import android.content.DialogInterface;

import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;

/**
 * Runs the task confirmed in a dialog: 0 creates a waybill, 1 completes the packing list, and any
 * other value deletes it. Each sets busy to true before launching its task. The numbers are
 * chosen in PackingActionListener.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PackingDetailFragment fragment;

    public ConfirmDialogListener(PackingDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                PackingDetailFragment packingDetailFragment = fragment;
                r3.a_2.C("this$0", packingDetailFragment);
                OutboundDetailViewModel viewModel = packingDetailFragment.getViewModel();
                Boolean bool = Boolean.TRUE;
                viewModel.mutableBusy.setValue(bool);
                r3.a_2.P1(r3.a_2.z1(viewModel), null, new CreateWaybillTask(viewModel, null), 3);
                return;
            case 1:
                PackingDetailFragment packingDetailFragment2 = fragment;
                r3.a_2.C("this$0", packingDetailFragment2);
                OutboundDetailViewModel viewModel2 = packingDetailFragment2.getViewModel();
                Boolean bool2 = Boolean.TRUE;
                viewModel2.mutableBusy.setValue(bool2);
                r3.a_2.P1(r3.a_2.z1(viewModel2), null, new CompletePackingTask(viewModel2, null), 3);
                return;
            default:
                PackingDetailFragment packingDetailFragment3 = fragment;
                r3.a_2.C("this$0", packingDetailFragment3);
                OutboundDetailViewModel viewModel3 = packingDetailFragment3.getViewModel();
                Boolean bool3 = Boolean.TRUE;
                viewModel3.mutableBusy.setValue(bool3);
                r3.a_2.P1(r3.a_2.z1(viewModel3), null, new DeletePackingTask(viewModel3, null), 3);
                return;
        }
    }
}
