/*
 * Confirms a typed receive quantity for one inbound row at a known location and starts the
 * scan-inbound request. InboundDialogListener's quantity branch creates it with a location id
 * above zero.
 */
package app.inbound;

public final class QuantityConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final android.widget.EditText editText;
    public final com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment;
    public final com.fenrorel.twms.pda.data.model.InboundItem item;
    /**
     * Boxed but required, because onClick throws if it is null.
     */
    public final java.lang.Long locationId;

    public QuantityConfirmListener(android.widget.EditText editText, com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment, com.fenrorel.twms.pda.data.model.InboundItem item, java.lang.Long locationId) {
        this.editText = editText;
        this.fragment = fragment;
        this.item = item;
        this.locationId = locationId;
    }

    @java.lang.Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        int defaultValue = com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment.DEFAULT_VALUE;
        android.widget.EditText editText = this.editText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$editText");
        com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        com.fenrorel.twms.pda.data.model.InboundItem item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        java.lang.Double parsedQty = kotlin.text.StringsKt.toDoubleOrNull(editText.getText().toString());
        // Any positive number is accepted with no upper limit. Empty, non-numeric, zero or
        // negative input shows a message and sends nothing.
        if (parsedQty == null || parsedQty.doubleValue() <= 0.0d) {
            fragment.showMessage("\u8bf7\u8f93\u5165\u6709\u6548\u6570\u91cf");
            return;
        }
        app.inbound.InboundDetailViewModel viewModel = fragment.getViewModel();
        long itemId = item.getId();
        java.lang.Long locationId = this.locationId;
        // Throws NullPointerException for a null id, which the quantity branch of
        // InboundDialogListener never passes.
        kotlin.jvm.internal.Intrinsics.checkNotNull(locationId);
        long location = locationId.longValue();
        double qty = parsedQty.doubleValue();
        viewModel.mutableBusy.setValue(java.lang.Boolean.TRUE);
        // Busy and the cleared fields are all set before ScanInboundJob launches, and the job gets
        // the row id, the location id and the quantity.
        viewModel.mutableMessage.setValue(null);
        viewModel.scannedLocationId.setValue(null);
        viewModel.mutableScannedLocationCode.setValue(null);
        viewModel.splitPending = false;
        app.keys.ApiCall.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new app.inbound.ScanInboundJob(viewModel, itemId, location, qty, null, null, null), 3);
    }
}
