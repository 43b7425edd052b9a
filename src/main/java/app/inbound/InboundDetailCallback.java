/*
 * Acts as one Kotlin function object whose int mode picks which inbound-detail reaction invoke
 * runs on the value it receives. Mode 0 toggles the progress bar and mode 4 leaves the screen
 * after a successful submit, both through onSubmitResult. Mode 1 fills the header, progress text
 * and list from an InboundDetail. Mode 2 builds the scan-receive dialog from an InboundScanResult.
 * Mode 3 and any unlisted mode go through onItemSelected. Modes 0 and 1 dereference the fragment's
 * binding, so they need the fragment's view to exist; invoke always returns Unit.
 */
package app.inbound;

public final class InboundDetailCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke, and again inside onItemSelected and onSubmitResult, which
     * switch on it a second time.
     */
    public final int mode;
    public final com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment;

    public InboundDetailCallback(com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Reached from invoke for mode 3 and for unlisted modes. Mode 3 opens an action menu for a
     * tapped row and ignores null. The default branch requires a non-null item and publishes it as
     * the current scan result.
     */
    public final void onItemSelected(com.fenrorel.twms.pda.data.model.InboundItem inboundItem) {
        switch (this.mode) {
            case 3: {
                com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment = this.fragment;
                if (inboundItem != null) {
                    int defaultValue = com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment.DEFAULT_VALUE;
                    // This runs before the dialog is built, so the stored scan result is already
                    // cleared even if the user then cancels the menu.
                    fragment.getViewModel().mutableScanResult.setValue(null);
                    java.util.ArrayList actions = new java.util.ArrayList();
                    actions.add("\u4fee\u6539\u6570\u91cf");
                    actions.add("\u4fee\u6539\u5e93\u4f4d");
                    // Rows already scanned get only the two editing actions. The third action,
                    // whose label InboundDialogListener matches to open the split dialog, is
                    // offered only for unscanned rows.
                    if (!inboundItem.isScanned()) {
                        actions.add("\u62c6\u5206\u660e\u7ec6");
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                    java.lang.String name = inboundItem.getName();
                    // The title falls back from the name to the goods code, then to a fixed label
                    // when both are null.
                    if (name == null) {
                        name = inboundItem.getGoodsCode();
                        if (name == null) {
                            name = "\u64cd\u4f5c";
                        }
                    }
                    alertDialogBuilder.setTitle(name);
                    // The action labels become the dialog's list items.
                    java.lang.CharSequence[] actionLabels = (java.lang.CharSequence[]) actions.toArray(new java.lang.String[0]);
                    // Mode 0 of InboundDialogListener receives this same list, so the chosen
                    // position indexes back into the labels added above. The order and text of the
                    // labels must stay in step with that class.
                    app.inbound.InboundDialogListener actionListener = new app.inbound.InboundDialogListener(actions, fragment, inboundItem, 0);
                    alertDialogBuilder.setItems(actionLabels, actionListener);
                    alertDialogBuilder.setNegativeButton("\u53d6\u6d88", null);
                    alertDialogBuilder.show();
                }
                break;
            }
            default: {
                // Throws if the item is null, unlike mode 3, which silently ignores it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inboundItem, "item");
                int defaultValue = com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment.DEFAULT_VALUE;
                this.fragment.getViewModel().mutableScanResult.setValue(inboundItem);
                break;
            }
        }
    }

    /**
     * Mode 0 mirrors a loading flag onto the progress bar. Mode 4 reaches the default branch and
     * reacts only to true, showing a toast and popping back one destination; false does nothing.
     * Both branches throw on a null value.
     */
    public final void onSubmitResult(java.lang.Boolean value) {
        switch (this.mode) {
            case 0: {
                databinding.InboundDetailBinding inboundDetailBinding = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(inboundDetailBinding);
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                // True shows the bar; false removes it from the layout with GONE.
                inboundDetailBinding.progressBar.setVisibility(value.booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE);
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment = this.fragment;
                    int defaultValue = com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment.DEFAULT_VALUE;
                    fragment.showToast("\u64cd\u4f5c\u6210\u529f");
                    // Navigating up after the toast closes this detail screen once the submit has
                    // succeeded.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                    break;
                }
                break;
            }
        }
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object value) {
        // Used in modes 1 and 2 when the model returns a null list, so the later code can still
        // iterate it and take its size.
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                onSubmitResult((java.lang.Boolean) value);
                break;
            }
            case 1: {
                com.fenrorel.twms.pda.data.model.InboundDetail inboundDetail = (com.fenrorel.twms.pda.data.model.InboundDetail) value;
                // A null detail leaves the screen as it was.
                if (inboundDetail != null) {
                    com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment fragment = this.fragment;
                    // Each view write re-reads fragment.binding, and checkNotNull throws
                    // NullPointerException if it is null, so this branch must run while the view
                    // exists.
                    databinding.InboundDetailBinding inboundDetailBinding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(inboundDetailBinding);
                    inboundDetailBinding.tvInboundCode.setText(inboundDetail.getCode());
                    databinding.InboundDetailBinding inboundDetailBinding2 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(inboundDetailBinding2);
                    java.lang.String statusName = inboundDetail.getStatusName();
                    if (statusName == null) {
                        statusName = "";
                    }
                    inboundDetailBinding2.tvStatus.setText(statusName);
                    databinding.InboundDetailBinding inboundDetailBinding3 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(inboundDetailBinding3);
                    java.lang.String shipperName = inboundDetail.getShipperName();
                    if (shipperName == null) {
                        shipperName = "";
                    }
                    inboundDetailBinding3.tvSupplier.setText(shipperName);
                    databinding.InboundDetailBinding inboundDetailBinding4 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(inboundDetailBinding4);
                    java.text.SimpleDateFormat simpleDateFormat = dates.DateFormats.DATE_TIME_FORMAT;
                    java.lang.Long createTime = inboundDetail.getCreateTime();
                    // A missing create time is passed to formatDateTime as the value 0.
                    inboundDetailBinding4.tvDate.setText(dates.DateFormats.formatDateTime(createTime != null ? createTime.longValue() : 0L));
                    java.util.List items = inboundDetail.getItems();
                    if (items == null) {
                        items = emptyList;
                    }
                    // Count the rows that have already been scanned.
                    java.util.Iterator iterator = items.iterator();
                    int scannedCount = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            // The increment sits inside the condition, so only scanned rows are
                            // counted. A count that wraps below zero throws ArithmeticException
                            // instead of showing a negative number.
                            if (((com.fenrorel.twms.pda.data.model.InboundItem) iterator.next()).isScanned() && (scannedCount = scannedCount + 1) < 0) {
                                throw new java.lang.ArithmeticException("Count overflow has happened.");
                            }
                        } else {
                            databinding.InboundDetailBinding inboundDetailBinding5 = fragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(inboundDetailBinding5);
                            // Example: 5 rows with 2 scanned show "2/5" followed by the fixed
                            // suffix.
                            inboundDetailBinding5.tvProgress.setText(scannedCount + "/" + items.size() + " \u884c\u5df2\u626b");
                            inbound.InboundDetailAdapter inboundItemAdapter = fragment.adapter;
                            // The adapter is a lateinit property of the fragment, so reaching here
                            // before it is set throws.
                            if (inboundItemAdapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The adapter receives the same list used for the counts, including
                            // the empty list when the items were null.
                            inboundItemAdapter.submitList(items);
                            break;
                        }
                    }
                }
                break;
            }
            case 2: {
                com.fenrorel.twms.pda.data.model.InboundScanResult inboundScanResult = (com.fenrorel.twms.pda.data.model.InboundScanResult) value;
                // A null result opens nothing.
                if (inboundScanResult != null) {
                    com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment inboundDetailFragment = this.fragment;
                    // Any dialog still held in pendingJob is dismissed first, so at most one scan
                    // dialog is open; the new one replaces it at the end of this branch.
                    androidx.appcompat.app.AlertDialog previousDialog = inboundDetailFragment.pendingJob;
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                    }
                    android.view.View dialogView = android.view.LayoutInflater.from(inboundDetailFragment.requireContext()).inflate(com.fenrorel.twms.pda.R.layout.dialog_inbound_scan, (android.view.ViewGroup) null);
                    android.widget.TextView goodsNameView = (android.widget.TextView) dialogView.findViewById(com.fenrorel.twms.pda.R.id.tvGoodsName);
                    android.widget.TextView goodsCodeView = (android.widget.TextView) dialogView.findViewById(com.fenrorel.twms.pda.R.id.tvGoodsCode);
                    android.widget.TextView matchedLabelView = (android.widget.TextView) dialogView.findViewById(com.fenrorel.twms.pda.R.id.tvMatchedLabel);
                    android.widget.RadioGroup radioGroup = (android.widget.RadioGroup) dialogView.findViewById(com.fenrorel.twms.pda.R.id.rgMatchedItems);
                    android.widget.TextView planQtyHintView = (android.widget.TextView) dialogView.findViewById(com.fenrorel.twms.pda.R.id.tvPlanQtyHint);
                    android.widget.EditText actualQtyEdit = (android.widget.EditText) dialogView.findViewById(com.fenrorel.twms.pda.R.id.etActualQty);
                    android.view.View scanLocationButton = dialogView.findViewById(com.fenrorel.twms.pda.R.id.btnScanLocation);
                    android.widget.TextView locationNameView = (android.widget.TextView) dialogView.findViewById(com.fenrorel.twms.pda.R.id.tvLocationName);
                    com.google.android.material.chip.ChipGroup chipGroup = (com.google.android.material.chip.ChipGroup) dialogView.findViewById(com.fenrorel.twms.pda.R.id.chipGroupException);
                    com.google.android.material.textfield.TextInputLayout textInputLayout = (com.google.android.material.textfield.TextInputLayout) dialogView.findViewById(com.fenrorel.twms.pda.R.id.layoutExceptionRemark);
                    android.widget.EditText remarkEdit = (android.widget.EditText) dialogView.findViewById(com.fenrorel.twms.pda.R.id.etExceptionRemark);
                    java.lang.String goodsName = inboundScanResult.getGoodsName();
                    if (goodsName == null) {
                        goodsName = "";
                    }
                    goodsNameView.setText(goodsName);
                    java.lang.String goodsCode = inboundScanResult.getGoodsCode();
                    // The goods code falls back to the scanned barcode, then to empty text.
                    goodsCodeView.setText(goodsCode == null ? inboundScanResult.getBarcode() != null ? inboundScanResult.getBarcode() : "" : goodsCode);
                    java.util.List matchedItems = inboundScanResult.getMatchedItems();
                    if (matchedItems == null) {
                        matchedItems = emptyList;
                    }
                    // Several matching rows: let the user pick one, the first is preselected.
                    if (matchedItems.size() > 1) {
                        // With zero or one match, the label and the group keep whatever visibility
                        // the layout gives them and get no buttons.
                        matchedLabelView.setVisibility(android.view.View.VISIBLE);
                        radioGroup.setVisibility(android.view.View.VISIBLE);
                        int index = 0;
                        for (com.fenrorel.twms.pda.data.model.InboundItem inboundItem : (java.util.List<com.fenrorel.twms.pda.data.model.InboundItem>) matchedItems) {
                            int nextIndex = index + 1;
                            android.widget.RadioButton radioButton = new android.widget.RadioButton(inboundDetailFragment.requireContext());
                            // Each button gets a generated unique id because RadioGroup tracks its
                            // checked button by id.
                            radioButton.setId(android.view.View.generateViewId());
                            java.lang.StringBuilder label = new java.lang.StringBuilder();
                            java.lang.String name = inboundItem.getName();
                            label.append(name != null ? name : "");
                            java.lang.String locationName = inboundItem.getLocationName();
                            if (locationName != null && !kotlin.text.StringsKt.isBlank(locationName)) {
                                label.append(" [" + inboundItem.getLocationName() + "]");
                            }
                            // Planned and received quantities are truncated to int for display, so
                            // 2.9 shows as 2.
                            label.append(" \u8ba1\u5212:" + ((int) inboundItem.getQty()) + " \u5df2\u6536:" + ((int) inboundItem.getActualQty()));
                            radioButton.setText(label.toString());
                            radioButton.setTag(inboundItem);
                            if (index == 0) {
                                // The button is checked before it joins the group, and the group
                                // then records it as its checked button.
                                radioButton.setChecked(true);
                            }
                            radioGroup.addView(radioButton);
                            index = nextIndex;
                        }
                    }
                    // The first match drives the initial hint, quantity and location, matching the
                    // preselected radio button. With no matches, these fields keep their layout
                    // defaults.
                    com.fenrorel.twms.pda.data.model.InboundItem firstMatch = (com.fenrorel.twms.pda.data.model.InboundItem) kotlin.collections.CollectionsKt.firstOrNull(matchedItems);
                    if (firstMatch != null) {
                        // Remaining is clamped at zero for over-received rows. Example: plan 10
                        // and received 3.5 give 6.5, which is shown and prefilled as 6; plan 5 and
                        // received 7 give 0.
                        double remaining = firstMatch.getQty() - firstMatch.getActualQty();
                        if (remaining < 0.0d) {
                            remaining = 0.0d;
                        }
                        int plannedQty = (int) firstMatch.getQty();
                        int actualQty = (int) firstMatch.getActualQty();
                        int remainingQty = (int) remaining;
                        planQtyHintView.setText("\u8ba1\u5212: " + plannedQty + ", \u5df2\u6536: " + actualQty + ", \u5269\u4f59: " + remainingQty);
                        actualQtyEdit.setText(java.lang.String.valueOf(remainingQty));
                        // Selecting the prefilled number lets the first keystroke replace it.
                        actualQtyEdit.selectAll();
                        java.lang.String locationName2 = firstMatch.getLocationName();
                        // A null or blank location name is ignored, leaving the view's layout text
                        // and color.
                        if (locationName2 != null && !kotlin.text.StringsKt.isBlank(locationName2)) {
                            locationNameView.setText(firstMatch.getLocationName());
                            locationNameView.setTextColor(inboundDetailFragment.requireContext().getColor(com.fenrorel.twms.pda.R.color.text_primary));
                        }
                    }
                    // Attached after the buttons are added, so preselecting the first button does
                    // not fire it; the block above covers that initial state.
                    radioGroup.setOnCheckedChangeListener(new app.inbound.InboundItemSelectListener(planQtyHintView, actualQtyEdit, locationNameView, inboundDetailFragment));
                    scanLocationButton.setOnClickListener(new app.inbound.InboundActionClickListener(inboundDetailFragment, 0));
                    // A new observer tied to the view lifecycle is added each time this branch
                    // runs, and it writes into this dialog's location view.
                    inboundDetailFragment.getViewModel().scannedLocationCode.observe(inboundDetailFragment.getViewLifecycleOwner(), new observer.ObserverAdapter(4, new nav.LocationPickHandler(inboundDetailFragment, 1, locationNameView)));
                    chipGroup.setOnCheckedStateChangeListener(new chips.ChipCheckListener(4, textInputLayout));
                    com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(inboundDetailFragment.requireContext());
                    alertDialogBuilder.setTitle("\u626b\u7801\u5165\u5e93");
                    alertDialogBuilder.setView(dialogView);
                    // The confirm button is handed this dialog's radio group, match list, quantity
                    // field, exception chips and remark field.
                    alertDialogBuilder.setPositiveButton(com.fenrorel.twms.pda.R.string.confirm, new app.inbound.ConfirmReceiveListener(inboundDetailFragment, radioGroup, matchedItems, actualQtyEdit, chipGroup, remarkEdit));
                    alertDialogBuilder.setNegativeButton("\u53d6\u6d88", new app.inbound.ConfirmDialogListener(inboundDetailFragment, 0));
                    alertDialogBuilder.setOnDismissListener(new app.inbound.DialogDismissListener(inboundDetailFragment, 0));
                    // Show returns the created dialog, and keeping it in pendingJob is what lets
                    // the next scan dismiss it.
                    inboundDetailFragment.pendingJob = alertDialogBuilder.show();
                    actualQtyEdit.requestFocus();
                }
                break;
            }
            case 3: {
                onItemSelected((com.fenrorel.twms.pda.data.model.InboundItem) value);
                break;
            }
            case 4: {
                onSubmitResult((java.lang.Boolean) value);
                break;
            }
            default: {
                onItemSelected((com.fenrorel.twms.pda.data.model.InboundItem) value);
                break;
            }
        }
        return unit;
    }
}
