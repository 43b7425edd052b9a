/*
 * Handles the positive button of confirmation dialogs on the inbound detail screen. The
 * constructor's type picks one of three actions. Type 0 clears the scanned location, location
 * code, message and split flag in the fragment's view model. Type 1 marks the view model busy and
 * launches ConfirmReceiptJob for the inbound id from the fragment's arguments. Any other type
 * filters the loaded items and launches QuickCompleteJob, or posts an alert when no item
 * qualifies.
 */
package app.inbound;

import android.content.DialogInterface;

import app.keys.ApiCall;

import com.fenrorel.twms.pda.data.model.InboundDetail;
import com.fenrorel.twms.pda.data.model.InboundItem;
import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelKt;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final InboundDetailFragment fragment;
    /**
     * Selects the branch in onClick; InboundActionClickListener passes 1 for confirm receipt and 2
     * for quick complete.
     */
    public final int type;
    
    public ConfirmDialogListener(final InboundDetailFragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final InboundDetailFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                final InboundDetailViewModel viewModel = fragment.getViewModel();
                // Resets the same four pieces of scan state that ConfirmReceiveListener clears
                // before it submits, but leaves the busy flag alone.
                viewModel.mutableMessage.setValue(null);
                viewModel.scannedLocationId.setValue(null);
                viewModel.mutableScannedLocationCode.setValue(null);
                viewModel.splitPending = false;
                return;
            }
            case 1: {
                final InboundDetailViewModel viewModel = fragment.getViewModel();
                final InboundDetailArgs args = (InboundDetailArgs)fragment.argsLazy.getValue();
                // Busy is set to true here, and nothing in this listener sets it back.
                viewModel.mutableBusy.setValue(Boolean.TRUE);
                ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new ConfirmReceiptJob(viewModel, args.inboundId, null), 3);
                return;
            }
            default: {
                final InboundDetailViewModel viewModel = fragment.getViewModel();
                final long inboundId = ((InboundDetailArgs)fragment.argsLazy.getValue()).inboundId;
                final InboundDetail detail = (InboundDetail)viewModel.detail.getValue();
                // With no loaded detail, or a null item list, the click does nothing: no alert and
                // no job.
                if (detail != null) {
                    final Iterable items = detail.getItems();
                    if (items != null) {
                        // Only unscanned items that already have a location can be completed quickly.
                        final ArrayList eligibleItems = new ArrayList();
                        for (final Object element : items) {
                            final InboundItem item = (InboundItem)element;
                            // An item that is already scanned, or whose locationId is null or 0,
                            // is skipped; for example, three items where one is scanned and one
                            // has locationId 0 leave one eligible item.
                            if (!item.isScanned() && item.getLocationId() != null && item.getLocationId() > 0L) {
                                eligibleItems.add(element);
                            }
                        }
                        if (eligibleItems.isEmpty()) {
                            // The alert goes through mutableAlert rather than mutableMessage, and
                            // busy stays untouched.
                            viewModel.mutableAlert.setValue("\u6ca1\u6709\u53ef\u5feb\u901f\u5b8c\u6210\u7684\u660e\u7ec6\uff08\u9700\u6709\u5e93\u4f4d\u4e14\u672a\u626b\u7801\uff09");
                        }
                        else {
                            viewModel.mutableBusy.setValue(Boolean.TRUE);
                            // QuickCompleteJob receives only the filtered list, not the whole
                            // detail.
                            ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new QuickCompleteJob(eligibleItems, viewModel, inboundId, null), 3);
                        }
                    }
                }
                return;
            }
        }
    }
}
