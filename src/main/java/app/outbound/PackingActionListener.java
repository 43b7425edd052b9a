/*
 * Handles the packing screen's buttons, and the action code picks the work. Code 0 validates the
 * edited rows and then starts an update built from every row; if a check fails it puts a message
 * into the view model's alert. Codes 1 and 2 ask to confirm delete or complete, using
 * ConfirmDialogListener codes 2 and 1. Any other code asks to create a waybill when the loaded
 * packing has none, and otherwise opens a dialog for entering the express code.
 */
package app.outbound;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.inbound.DialogDismissListener;
import app.ui.listeners.DialogClickListener;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.UpdateWmsPackingItem;
import com.fenrorel.twms.pda.data.model.UpdateWmsPackingRequest;
import com.fenrorel.twms.pda.data.model.WmsPackingDetail;
import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;


import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.keys.ApiCall;

public final class PackingActionListener implements View.OnClickListener {

    public final PackingDetailFragment fragment;
    /**
     * 0 saves, 1 deletes, 2 completes, and any other value handles the waybill or express code.
     */
    public final int action;

    public PackingActionListener(PackingDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String deleteMsg;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PackingDetailViewModel viewModel = fragment.getViewModel();
                PackingDetailAdapter packingDetailAdapter = fragment.adapter;
                // If the adapter is unset, this throws an uninitialized-property exception, so the
                // throw null after it is never reached.
                if (packingDetailAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A copy of the adapter's rows, so the checks and the request below all work on
                // one fixed list.
                List<EditableRow> items = CollectionsKt.toList(packingDetailAdapter.items);
                // An empty list gives the first message. If every row carries the deleted flag,
                // the second message suggests deleting the whole packing instead.
                if (items.isEmpty()) {
                    deleteMsg = "装箱单至少需要一条明细";
                } else {
                    ArrayList visible = new ArrayList();
                    for (Object row : items) {
                        if (!((EditableRow) row).deleted) {
                            visible.add(row);
                        }
                    }
                    if (visible.isEmpty()) {
                        deleteMsg = "至少保留一条明细，若要清空请选择【删除整箱】";
                    } else {
                        EditableRow invalid = null;
                        // Stops at the first kept row whose quantity is zero or less. For example,
                        // kept quantities 2, 0, -1 stop at the 0 row, and only that row is named.
                        Iterator iterator = visible.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (((EditableRow) next).qty <= 0.0d) {
                                invalid = (EditableRow) next;
                                break;
                            }
                        }
                        if (invalid == null) {
                            // Null when no packing is loaded. The note and volume are then sent as
                            // null and the weight as 0.
                            WmsPackingDetail detail = (WmsPackingDetail) viewModel.packing.getValue();

                            ArrayList<UpdateWmsPackingItem> requestItems = new ArrayList<UpdateWmsPackingItem>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            // Every row goes into the request, deleted ones included. The deleted
                            // flag is sent as 1 for deleted rows and 0 for kept rows. The quantity
                            // check above only looked at kept rows.
                            for (EditableRow row : items) {
                                requestItems.add(new UpdateWmsPackingItem(row.id, row.outboundItemId, row.goodsId, row.goodsCode, row.name, row.qty, row.unitId, row.unitName, row.packUnitId, row.packUnitName, row.deleted ? 1 : 0));
                            }

                            UpdateWmsPackingRequest request = new UpdateWmsPackingRequest(detail != null ? detail.getNote() : null, detail != null ? detail.getWeight() : 0.0d, detail != null ? Double.valueOf(detail.getVolume()) : null, requestItems);
                            Boolean busy = Boolean.TRUE;
                            // Busy is switched on before the update task is launched.
                            viewModel.mutableBusy.setValue(busy);
                            ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new UpdatePackingTask(viewModel, request, null), 3);
                            return;
                        } else {

                            EditableRow row2 = invalid;

                            // The row is named by its name, then its goods code, then an empty
                            // string. For example, a row with no name and code G1 ends the message
                            // with G1.
                            Object name = row2.name;
                            if (name == null && (name = row2.goodsCode) == null) {
                                name = "";
                            }

                            deleteMsg = "数量必须大于0：" + name;
                        }
                    }
                }
                // Reached only when a check fails. The alert carries the message and no request is
                // sent.
                viewModel.mutableAlert.setValue(deleteMsg);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MaterialAlertDialogBuilder deleteBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                deleteBuilder.setTitle(R.string.confirm_dialog_title);
                // The packing code here comes from the fragment's arguments, not from the loaded
                // packing.
                deleteMsg = "确定删除装箱单 " + fragment.getArgs().packingCode + " 吗？此操作无法撤销。";
                deleteBuilder.setMessage(deleteMsg);
                // Confirming runs ConfirmDialogListener code 2, the delete task; the cancel button
                // only closes the dialog.
                deleteBuilder.setPositiveButton(R.string.confirm, new ConfirmDialogListener(fragment, 2));
                deleteBuilder.setNegativeButton("取消", null);
                deleteBuilder.show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MaterialAlertDialogBuilder completeBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                completeBuilder.setTitle(R.string.confirm_dialog_title);
                deleteMsg = "确定完成装箱单 " + fragment.getArgs().packingCode + " 吗？完成后不可再修改明细。";
                completeBuilder.setMessage(deleteMsg);
                // ConfirmDialogListener code 1 starts the complete task.
                completeBuilder.setPositiveButton(R.string.confirm, new ConfirmDialogListener(fragment, 1));
                completeBuilder.setNegativeButton("取消", null);
                completeBuilder.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object packing = fragment.getViewModel().packing.getValue();
                // If no packing has loaded, the click does nothing.
                if (packing != null) {
                    Long waybillId = ((WmsPackingDetail) packing).getWaybillId();
                    // A null or non-positive waybill id counts as no waybill, so the
                    // create-waybill confirmation is shown instead of the express code dialog.
                    if ((waybillId != null ? waybillId.longValue() : 0L) <= 0) {
                        MaterialAlertDialogBuilder createWaybillBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                        createWaybillBuilder.setTitle(R.string.confirm_dialog_title);
                        createWaybillBuilder.setMessage("为装箱单创建关联运单？创建后可继续填写快递单号。");
                        createWaybillBuilder.setPositiveButton(R.string.confirm, new ConfirmDialogListener(fragment, 0));
                        createWaybillBuilder.setNegativeButton("取消", null);
                        createWaybillBuilder.show();
                    } else {
                        // Any express code dialog still open from an earlier click is dismissed
                        // first, so the fragment field can then hold the new one.
                        AlertDialog dialog = fragment.expressCodeDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_express_code_input, null);
                        TextView packingCodeLabel = (TextView) dialogView.findViewById(R.id.tvPackingCodeLabel);
                        EditText editText = (EditText) dialogView.findViewById(R.id.etExpressCode);

                        WmsPackingDetail detail2 = (WmsPackingDetail) fragment.getViewModel().packing.getValue();

                        StringBuilder packingCodeBuilder = new StringBuilder();
                        // The label is the loaded code, or the argument code if there is none,
                        // plus the waybill code when present. For example, P1 with waybill W9
                        // gives "P1  ·  运单 W9".
                        String code = detail2 != null ? detail2.getCode() : null;
                        if (code == null) {
                            code = fragment.getArgs().packingCode;
                        }

                        packingCodeBuilder.append(code);

                        String waybillCode = detail2 != null ? detail2.getWaybillCode() : null;

                        // The waybill part is added only for a non-null code that is not blank.
                        if (waybillCode != null && !StringsKt.isBlank(waybillCode)) {
                            packingCodeBuilder.append("  ·  运单 ");
                            packingCodeBuilder.append(detail2 != null ? detail2.getWaybillCode() : null);
                        }

                        String changeText = packingCodeBuilder.toString();

                        Intrinsics.checkNotNullExpressionValue(changeText, "toString(...)");

                        packingCodeLabel.setText(changeText);

                        String externalCode = detail2 != null ? detail2.getExternalCode() : null;

                        // The field starts with the current external code, or empty, and the
                        // cursor is placed at its end.
                        editText.setText(externalCode != null ? externalCode : "");
                        Editable changeEditable = editText.getText();
                        editText.setSelection(changeEditable != null ? changeEditable.length() : 0);
                        editText.requestFocus();
                        // Stored on the fragment and also handed to DialogClickListener, together
                        // with code 7 and the fragment.
                        fragment.expressCodeInput = editText;

                        MaterialAlertDialogBuilder expressBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());

                        expressBuilder.setTitle(R.string.outbound_express_code_dialog_title);

                        expressBuilder.setView(dialogView);
                        expressBuilder.setPositiveButton(R.string.confirm, new DialogClickListener(editText, 7, fragment));
                        expressBuilder.setNegativeButton("取消", null);

                        // DialogDismissListener code 2 runs whenever this dialog is dismissed.
                        expressBuilder.setOnDismissListener(new DialogDismissListener(fragment, 2));
                        // show() returns the dialog, which is kept so the next click can dismiss
                        // it.
                        fragment.expressCodeDialog = expressBuilder.show();
                    }
                } else {
                    return;
                }
        }
    }
}
