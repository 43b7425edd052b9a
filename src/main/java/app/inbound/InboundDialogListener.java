/*
 * Routes dialog list and button clicks for inbound item editing and outbound packing scans,
 * reading its three generic fields with casts that depend on mode. Mode 0 opens one of three
 * follow-up dialogs, whose confirm buttons lead to mode 1 of this class, to
 * QuantityConfirmListener or to DialogClickListener. Mode 1 validates a split quantity and
 * launches SplitItemJob; the default branch validates a quantity and launches ScanPackingJob. Each
 * accepted request sets a view model's busy flag before its job is launched.
 */
package app.inbound;

// Mode 0 handles the action menu of an inbound item, mode 1 confirms a split,
// any other mode confirms the quantity of a pending outbound scan.
public final class InboundDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Decides both the branch taken and the runtime types of the other three fields.
     */
    public final int mode;
    /**
     * A List of action labels in mode 0; otherwise an EditText holding the typed quantity.
     */
    public final java.lang.Object payload;
    /**
     * An InboundItem in modes 0 and 1; an outbound PendingScan otherwise.
     */
    public final java.lang.Object item;
    /**
     * An InboundDetailFragment in modes 0 and 1 and an OutboundDetailFragment otherwise; a
     * mismatched pairing fails its cast.
     */
    public final base.BaseFragment fragment;

    /**
     * Always builds a mode 1 listener, used for the confirm button of the split dialog.
     */
    public InboundDialogListener(android.widget.EditText editText, com.fenrorel.twms.pda.data.model.InboundItem item, com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment) {
        this.mode = 1;
        this.payload = editText;
        this.item = item;
        this.fragment = fragment;
    }

    /**
     * In mode 0, which is the index of the chosen list entry. The other modes ignore it.
     */
    @java.lang.Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                java.util.List actions = (java.util.List) this.payload;
                com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment = (com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment) this.fragment;
                com.fenrorel.twms.pda.data.model.InboundItem item = (com.fenrorel.twms.pda.data.model.InboundItem) this.item;
                int defaultValue = com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actions, "$actions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // Throws IndexOutOfBoundsException if which lies outside the action list.
                java.lang.String action = (java.lang.String) actions.get(which);
                // Dispatch on the label of the chosen action.
                int hashCode = action.hashCode();
                // Each hash is only a quick filter and action.equals must still match, so a label
                // that differs from the ones built in InboundDetailCallback does nothing at all.
                if (hashCode != 635256677) {
                    if (hashCode != 635328170) {
                        if (hashCode == 774316664 && action.equals("\u62c6\u5206\u660e\u7ec6")) {
                            // The split branch offers a decimal number field, hinted with the
                            // planned quantity truncated to int, and a confirm button leading to
                            // mode 1.
                            android.widget.EditText editText = new android.widget.EditText(fragment.requireContext());
                            java.lang.StringBuilder hint = new java.lang.StringBuilder("\u62c6\u5206\u6570\u91cf\uff08\u5c0f\u4e8e ");
                            hint.append((int) item.getQty());
                            hint.append("\uff09");
                            editText.setHint(hint.toString());
                            // Decimal digits are allowed but no sign, so negatives cannot be
                            // typed; mode 1 still rejects zero and out-of-range values.
                            editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            // The padding is given in raw pixels, not dp.
                            editText.setPadding(64, 32, 64, 32);
                            com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                            alertDialogBuilder.setTitle("\u62c6\u5206\u660e\u7ec6");
                            java.lang.StringBuilder message = new java.lang.StringBuilder("\u5546\u54c1: ");
                            // The message shows the goods name and the truncated planned quantity
                            // above the field.
                            message.append(item.getName());
                            message.append("\n\u8ba1\u5212\u6570\u91cf: ");
                            message.append((int) item.getQty());
                            message.append("\n\u62c6\u5206\u540e\u539f\u660e\u7ec6\u6570\u91cf\u51cf\u5c11\uff0c\u65b0\u660e\u7ec6\u53ef\u653e\u5165\u4e0d\u540c\u5e93\u4f4d\u3002");
                            alertDialogBuilder.setMessage(message.toString());
                            alertDialogBuilder.setView(editText);
                            // The new listener holds this field itself, so confirming reads
                            // whatever text it contains at that moment.
                            alertDialogBuilder.setPositiveButton(com.fenrorel.twms.pda.R.string.confirm, new app.inbound.InboundDialogListener(editText, item, fragment));
                            alertDialogBuilder.setNegativeButton("\u53d6\u6d88", null);
                            alertDialogBuilder.show();
                        }
                    } else if (action.equals("\u4fee\u6539\u6570\u91cf")) {
                        // Editing the quantity needs a saved location id above zero; rows without
                        // one only get a message and no dialog.
                        java.lang.Long locationId = item.getLocationId();
                        if (locationId != null && locationId.longValue() > 0) {
                            android.widget.EditText editText2 = new android.widget.EditText(fragment.requireContext());
                            editText2.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            // Prefills the received quantity when it is above zero, otherwise the
                            // planned one, truncated to int. Example: received 0 and planned 12.7
                            // show 12.
                            editText2.setText(java.lang.String.valueOf((int) (item.getActualQty() > 0.0d ? item.getActualQty() : item.getQty())));
                            editText2.setSelectAllOnFocus(true);
                            editText2.setPadding(64, 32, 64, 32);
                            com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                            alertDialogBuilder2.setTitle("\u4fee\u6539\u6570\u91cf");
                            java.lang.StringBuilder message = new java.lang.StringBuilder("\u5546\u54c1: ");
                            message.append(item.getName());
                            message.append("\n\u8ba1\u5212: ");
                            message.append((int) item.getQty());
                            message.append(", \u5f53\u524d\u5b9e\u6536: ");
                            message.append((int) item.getActualQty());
                            message.append("\n\u5e93\u4f4d: ");
                            java.lang.String locationName = item.getLocationName();
                            if (locationName == null) {
                                locationName = "";
                            }
                            message.append(locationName);
                            alertDialogBuilder2.setMessage(message.toString());
                            alertDialogBuilder2.setView(editText2);
                            // The location id, already known to be positive, is passed on because
                            // QuantityConfirmListener requires it to be non-null.
                            alertDialogBuilder2.setPositiveButton(com.fenrorel.twms.pda.R.string.confirm, new app.inbound.QuantityConfirmListener(editText2, fragment, item, locationId));
                            alertDialogBuilder2.setNegativeButton("\u53d6\u6d88", null);
                            alertDialogBuilder2.show();
                            editText2.requestFocus();
                        } else {
                            fragment.showMessage("\u8be5\u660e\u7ec6\u65e0\u5e93\u4f4d\uff0c\u8bf7\u5148\u901a\u8fc7\u626b\u7801\u5165\u5e93\u8bbe\u7f6e\u5e93\u4f4d\u548c\u6570\u91cf");
                        }
                    }
                } else if (action.equals("\u4fee\u6539\u5e93\u4f4d")) {
                    // This branch needs no saved location; the message shows a fixed fallback when
                    // the row's location name is null.
                    android.widget.EditText editText3 = new android.widget.EditText(fragment.requireContext());
                    editText3.setHint("\u8bf7\u8f93\u5165\u6216\u626b\u63cf\u65b0\u5e93\u4f4d\u7f16\u7801");
                    editText3.setPadding(64, 32, 64, 32);
                    // The text field gets a resource id, while the confirm listener is given only
                    // the item, a mode value and the fragment.
                    editText3.setId(com.fenrorel.twms.pda.R.id.etLocationCode);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder3 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                    alertDialogBuilder3.setTitle("\u4fee\u6539\u5e93\u4f4d");
                    java.lang.StringBuilder message = new java.lang.StringBuilder("\u5f53\u524d\u5e93\u4f4d: ");
                    java.lang.String locationName2 = item.getLocationName();
                    message.append(locationName2 == null ? "\u672a\u8bbe\u7f6e" : locationName2);
                    message.append("\n\u5546\u54c1: ");
                    message.append(item.getName());
                    alertDialogBuilder3.setMessage(message.toString());
                    alertDialogBuilder3.setView(editText3);
                    alertDialogBuilder3.setPositiveButton(com.fenrorel.twms.pda.R.string.confirm, new app.ui.listeners.DialogClickListener(item, 1, fragment));
                    alertDialogBuilder3.setNegativeButton("\u53d6\u6d88", null);
                    alertDialogBuilder3.show();
                }
                return;
            }
            case 1: {
                android.widget.EditText editText4 = (android.widget.EditText) this.payload;
                com.fenrorel.twms.pda.data.model.InboundItem item2 = (com.fenrorel.twms.pda.data.model.InboundItem) this.item;
                com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment2 = (com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment) this.fragment;
                int defaultValue = com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText4, "$editText");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                java.lang.Double parsedQty = kotlin.text.StringsKt.toDoubleOrNull(editText4.getText().toString());
                // The amount must parse and lie strictly between zero and the row's planned
                // quantity. Example: with a plan of 10, 4.5 is accepted, while 0, 10 and
                // unparseable text are rejected with a message.
                if (parsedQty == null || parsedQty.doubleValue() <= 0.0d || parsedQty.doubleValue() >= item2.getQty()) {
                    fragment2.showMessage("\u62c6\u5206\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0\u4e14\u5c0f\u4e8e\u539f\u6570\u91cf");
                } else {
                    app.inbound.InboundDetailViewModel viewModel = fragment2.getViewModel();
                    long itemId = item2.getId();
                    double qty = parsedQty.doubleValue();
                    viewModel.mutableBusy.setValue(java.lang.Boolean.TRUE);
                    // SplitItemJob receives the view model, the row id and the split amount; the
                    // remaining constructor arguments are null.
                    app.keys.ApiCall.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new app.inbound.SplitItemJob(viewModel, itemId, qty, null, null, null, null), 3);
                }
                return;
            }
            default: {
                android.widget.EditText editText5 = (android.widget.EditText) this.payload;
                com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment outboundDetailFragment = (com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment) this.fragment;
                app.outbound.PendingScan pendingScan = (app.outbound.PendingScan) this.item;
                int defaultValue = com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingScan, "$pending");
                java.lang.Double parsedQty = kotlin.text.StringsKt.toDoubleOrNull(editText5.getText().toString());
                // Text that does not parse, including empty input, counts as 1, while zero or a
                // negative value is rejected.
                double qty = parsedQty != null ? parsedQty.doubleValue() : 1.0d;
                if (qty <= 0.0d) {
                    outboundDetailFragment.showMessage("\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0");
                } else {
                    // toList copies antiCodes into a new list, and null is sent instead of an
                    // empty list.
                    java.util.List codes = kotlin.collections.CollectionsKt.toList(outboundDetailFragment.antiCodes);
                    java.util.List antiCodes = !codes.isEmpty() ? codes : null;
                    app.outbound.PackingViewModel outboundPacking = outboundDetailFragment.getViewModel();
                    java.lang.String barcode = pendingScan.barcode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
                    java.lang.Long packingId = (java.lang.Long) outboundPacking.packingIdLiveData.getValue();
                    if (packingId == null) {
                        // Without a packing id no job runs and an alert is posted instead; the
                        // previous scan error is left as it was.
                        outboundPacking.mutableAlert.setValue("\u88c5\u7bb1\u5355\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u52a0\u8f7d");
                    } else {
                        long pid = packingId.longValue();
                        outboundPacking.scanErrorLiveData.setValue(null);
                        outboundPacking.mutableBusy.setValue(java.lang.Boolean.TRUE);
                        app.keys.ApiCall.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(outboundPacking), null, new app.outbound.ScanPackingJob(antiCodes, barcode, qty, outboundPacking, pid, null), 3);
                    }
                    // This runs whether or not a job was launched: for any quantity above zero,
                    // the barcode field is cleared and awaitingQuantity is reset.
                    databinding.OutboundDetailBinding outboundDetailBinding = outboundDetailFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(outboundDetailBinding);
                    android.text.Editable text = outboundDetailBinding.etScanBarcode.getText();
                    if (text != null) {
                        text.clear();
                    }
                    outboundDetailFragment.awaitingQuantity = false;
                }
                return;
            }
        }
    }

    /**
     * General constructor; the caller must pass a mode that matches the payload, item and fragment
     * types.
     */
    public InboundDialogListener(java.lang.Object payload, base.BaseFragment fragment, java.lang.Object item, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.fragment = fragment;
        this.item = item;
    }
}
