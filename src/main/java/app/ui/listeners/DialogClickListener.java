/*
 * Handles button and list clicks for eight dialogs on the home, inbound, outbound, packing and
 * login screens, picking the branch by itemIndex. Each branch casts the two stored objects to the
 * types its dialog supplied, so the index, the argument order and the constructor used must match.
 * Most branches either write preferences and update LiveData directly, or set a busy flag and
 * start a background job through ApiCall.launch in the view model's scope. Index 2 can open a new
 * dialog whose button is another instance of this class with index 4.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrorel.twms.pda.data.model.ConfirmOutboundItem;
import com.fenrorel.twms.pda.data.model.InboundItem;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;
import com.fenrorel.twms.pda.data.model.Warehouse;
import com.fenrorel.twms.pda.ui.home.HomeFragment;
import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;
import com.fenrorel.twms.pda.ui.login.LoginActivity;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;
import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;

import app.keys.ApiCall;
import app.inbound.ChangeLocationJob;
import app.inbound.InboundDetailViewModel;
import app.outbound.CancelOutboundJob;
import app.outbound.PackingDetailViewModel;
import app.outbound.PackingViewModel;
import app.outbound.ScanBarcodeJob;

import network.ApiClient;

import config.ServerConfig;
import prefs.WarehouseManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import di.AppContainer;


import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

/**
 * One listener class serves several dialogs, chosen by itemIndex. With the (Object, int, Object)
 * constructor, onClick reads the first argument back as `first` and the last as `second`.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int itemIndex;
    public final Object listener;
    public final Object warehouses;

    /**
     * The first argument is stored in listener and the third in warehouses, so onClick sees them
     * as first and second. For example, (fragment, 0, list) gives first = fragment and second =
     * list.
     */
    public DialogClickListener(Object warehouses, int index, Object listener) {
        this.itemIndex = index;
        this.listener = warehouses;
        this.warehouses = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = itemIndex;
        Object first = listener;
        Object second = warehouses;
        // The index selects which dialog this listener serves.
        switch (index) {
            case 0: {
                HomeFragment fragment = (HomeFragment) first;
                List<Warehouse> warehouses = (List) second;
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(warehouses, "$warehouses");
                HomeViewModel viewModel = fragment.getViewModel();
                // which is the tapped row. The dialog's rows are built from this same list in the
                // same order, so the position picks the matching Warehouse.
                Warehouse warehouse = warehouses.get(which);
                Intrinsics.checkNotNullParameter(warehouse, "warehouse");
                WarehouseManager warehouseManager = viewModel.warehouseManager;
                SharedPreferences.Editor editor = warehouseManager.prefs.edit();
                // All four fields are written in one editor and saved together by apply.
                editor.putLong("warehouse_id", warehouse.getId());
                editor.putString("warehouse_name", warehouse.getName());
                editor.putString("warehouse_code", warehouse.getCode());
                editor.putString("warehouse_full_name", warehouse.getFullName());
                editor.apply();
                // Updating the LiveData after saving refreshes the shown warehouse name without
                // reading the preferences again.
                viewModel.warehouse.setValue(warehouse);
                dialog.dismiss();
                return;
            }
            case 1: {
                InboundItem item = (InboundItem) first;
                InboundDetailFragment fragment = (InboundDetailFragment) second;
                int defaultValue = InboundDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The typed location code is trimmed and turned into an id by the fragment.
                Long locationId = fragment.locationIdOf(((android.widget.EditText) ((android.app.Dialog) dialog).findViewById(com.fenrorel.twms.pda.R.id.etLocationCode)).getText().toString().trim());
                // Only a positive id starts the move. A null or zero or negative id shows a
                // message instead and sends no request.
                if (locationId != null && locationId > 0) {
                    InboundDetailViewModel viewModel = fragment.getViewModel();
                    long itemId = item.getId();
                    long newLocationId = locationId.longValue();
                    // Busy is set before the job is launched so the screen shows progress for the
                    // whole request.
                    viewModel.mutableBusy.setValue(Boolean.TRUE);
                    ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new ChangeLocationJob(viewModel, itemId, newLocationId, null), 3);
                } else {
                    fragment.showMessage("\u65e0\u6cd5\u83b7\u53d6\u5e93\u4f4dID\uff0c\u8bf7\u901a\u8fc7\u626b\u7801\u5165\u5e93\u4fee\u6539");
                }
                return;
            }
            case 2: {
                List presets = (List) second;
                LoginActivity activity = (LoginActivity) first;
                int requestCode = LoginActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(presets, "$presets");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Rows 0 to size minus 1 are the presets. Any higher row is the extra entry that
                // asks for a custom address. With three presets, which = 3 opens the text dialog.
                if (which < presets.size()) {
                    Pair preset = (Pair) presets.get(which);
                    String label = (String) preset.getFirst();
                    // Each preset pair holds the label first and the address second, and
                    // switchServer takes the address first.
                    activity.switchServer((String) preset.getSecond(), label);
                } else {
                    EditText editText = new EditText(activity);
                    editText.setHint("http://192.168.1.100:9099/");
                    // The field starts with the current base URL, so the user edits the active
                    // server rather than typing from scratch.
                    editText.setText(AppContainer.getServerConfig().getBaseUrl());
                    editText.setPadding(48, 32, 48, 32);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle("\u8f93\u5165\u670d\u52a1\u5668\u5730\u5740");
                    builder.setView(editText);
                    // The new listener uses index 4. The text field becomes first and this activity
                    // becomes second for that branch.
                    builder.setPositiveButton("\u786e\u5b9a", new DialogClickListener(editText, 4, activity));
                    // A null listener means the negative button only closes the dialog.
                    builder.setNegativeButton("\u53d6\u6d88", null);
                    builder.create().show();
                }
                return;
            }
            case 3: {
                ServerConfig serverConfig = (ServerConfig) first;
                LoginActivity activity = (LoginActivity) second;
                int requestCode = LoginActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(serverConfig, "$serverConfig");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Removing base_url, clearing the auth store and resetting the client together
                // make the next request go to the default server with no old session.
                serverConfig.prefs.edit().remove("base_url").apply();
                SharedPreferences.Editor editor = AppContainer.getAuthStore().sharedPreferences.edit();
                editor.clear();
                editor.apply();
                ApiClient.reset();
                // Refreshes the shown server and login state after the reset.
                activity.updateServerHint();
                activity.getLoginViewModel().resetLoginState();
                Toast.makeText(activity, "\u5df2\u6062\u590d\u9ed8\u8ba4\u670d\u52a1\u5668", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                EditText editText = (EditText) first;
                LoginActivity activity = (LoginActivity) second;
                int requestCode = LoginActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String trimmedText = StringsKt.trim(editText.getText().toString()).toString();
                // Empty or all-whitespace input changes nothing.
                if (trimmedText.length() > 0) {
                    // A trailing slash is added when missing, so "abc" becomes "abc/" and "abc/"
                    // is kept as is.
                    String customUrl = !StringsKt.endsWith(trimmedText, "/", false) ? trimmedText + "/" : trimmedText;
                    activity.switchServer(customUrl, "\u81ea\u5b9a\u4e49");
                }
                return;
            }
            case 5: {
                List noteInputs = (List) second;
                OutboundDetailFragment fragment = (OutboundDetailFragment) first;
                int defaultValue = OutboundDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(noteInputs, "$noteInputs");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Builds one confirm item per row. A blank note is stored as null.
                List<ConfirmOutboundItem> items = new ArrayList(CollectionsKt.collectionSizeOrDefault(noteInputs, 10));
                for (Pair pair : (List<Pair>) noteInputs) {
                    PdaOutboundItemDetail detail = (PdaOutboundItemDetail) pair.getFirst();
                    EditText note = (EditText) pair.getSecond();
                    long id = detail.getId();
                    String noteText = note.getText().toString();
                    // For example, notes "x" and "  " give items (id1, "x") and (id2, null).
                    items.add(new ConfirmOutboundItem(id, StringsKt.isBlank(noteText) ? null : noteText));
                }
                // Every item needs a note before the outbound can be confirmed.
                if (!items.isEmpty()) {
                    for (ConfirmOutboundItem item : items) {
                        String actualNote = item.getActualNote();
                        // The first missing note stops the submit with a message. With the example
                        // above, id2 blocks the request.
                        if (actualNote == null || StringsKt.isBlank(actualNote)) {
                            fragment.showMessage("\u8bf7\u4e3a\u6240\u6709\u672a\u88c5\u6ee1\u7684\u5546\u54c1\u586b\u5199\u5907\u6ce8");
                            return;
                        }
                    }
                }
                PackingViewModel viewModel2 = fragment.getViewModel();
                // An empty input list skips the note check and submits an empty list.
                viewModel2.submitRequests(items);
                return;
            }
            case 6: {
                EditText editText = (EditText) first;
                OutboundDetailFragment fragment = (OutboundDetailFragment) second;
                int defaultValue = OutboundDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike the other text branches, the note is not trimmed here.
                String note = editText.getText().toString();
                PackingViewModel viewModel3 = fragment.getViewModel();
                viewModel3.busy.setValue(Boolean.TRUE);
                // The note text is passed untrimmed and may be empty. Busy is set before the job
                // starts; the job's success sets the done flag that goes back.
                ApiCall.launch(ViewModelKt.getViewModelScope(viewModel3), null, new CancelOutboundJob(note, viewModel3, null), 3);
                return;
            }
            default: {
                EditText editText = (EditText) first;
                PackingDetailFragment fragment = (PackingDetailFragment) second;
                int defaultValue = PackingDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The courier code is trimmed before any check, so spaces around a scanned code
                // are dropped.
                String courierCode = StringsKt.trim(editText.getText().toString()).toString();
                if (StringsKt.isBlank(courierCode)) {
                    // Blank input shows a message, and nothing is sent.
                    fragment.showMessage("\u8bf7\u8f93\u5165\u6216\u626b\u63cf\u5feb\u9012\u5355\u53f7");
                } else {
                    PackingDetailViewModel viewModel4 = fragment.getViewModel();
                    String trimmedCode = StringsKt.trim(courierCode).toString();
                    if (trimmedCode.length() == 0) {
                        viewModel4.mutableAlert.setValue("\u5feb\u9012\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        viewModel4.mutableBusy.setValue(Boolean.TRUE); // busy, not loading (done-and-leave)
                        ApiCall.launch(ViewModelKt.getViewModelScope(viewModel4), null, new ScanBarcodeJob(viewModel4, trimmedCode, null), 3);
                    }
                }
                return;
            }
        }
    }

    /**
     * In this constructor the list becomes second and the other object becomes first, matching the
     * field reads in onClick.
     */
    public DialogClickListener(List warehouses, Object listener, int index) {
        this.itemIndex = index;
        this.warehouses = warehouses;
        this.listener = listener;
    }
}
