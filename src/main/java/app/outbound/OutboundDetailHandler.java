/*
 * Reacts to values observed for the outbound detail screen by updating its views, dialogs and
 * navigation. Each instance is made for one observed source with a mode number. invoke switches on
 * that mode: it sends lists (modes 0 and 4), Booleans (1, 2 and 10) and Strings (7 and 9) to three
 * helper methods that switch on the same mode again, and it handles detail, progress, selection,
 * pending scan and packing clicks itself. Several branches write state back into the fragment
 * (canUnaudit, canCancel, loadingDialog, antiCodes) or reset a view-model value to null once it
 * has been used.
 */
package app.outbound;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.PermissionSet;
import app.inbound.DialogDismissListener;
import app.inbound.InboundDialogListener;
import di.AppContainer;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ListAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.google.android.material.chip.ChipGroup;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.PackingProgress;
import com.fenrorel.twms.pda.data.model.PackingRowUi;
import com.fenrorel.twms.pda.data.model.PdaOutboundDetail;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import android.view.Gravity;

// 出库详情页的数据回调：按构造参数 mode 分发到对应分支
public final class OutboundDetailHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in every method. It must match the data type the caller delivers, because
     * invoke casts the argument according to the mode.
     */
    public final int mode;
    public final OutboundDetailFragment fragment;

    public OutboundDetailHandler(OutboundDetailFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Handles the Boolean modes. Mode 1 is the photo upload result, mode 2 is the progress
     * spinner, and any other mode (10 from invoke) navigates up on true.
     */
    public final void onFlagChanged(Boolean success) {
        int currentMode = mode;
        OutboundDetailFragment fragment = this.fragment;
        switch (currentMode) {
            case 1: // 照片上传结果
                if (success) {
                    fragment.showToast("照片已上传");
                    // The flag is reset to FALSE, so a later delivery of the stored true does not
                    // show the toast again.
                    fragment.getViewModel().photoUploaded.setValue(Boolean.FALSE);
                }
                break;

            case 2: // 上传是否正在进行：true 显示进度
                // true shows the progress bar; false hides it with GONE, so it takes no space.
                int uploadVis = success.booleanValue() ? View.VISIBLE : View.GONE;
                fragment.binding.progressBar.setVisibility(uploadVis);
                break;

            default: // 操作完成后返回上一页
                if (success) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
        }
    }

    /**
     * Handles the String modes. Mode 7 is the current packing code; every other mode (9 from
     * invoke) is a scan error message.
     */
    public final void onCodeChanged(String code) {
        int currentMode = mode;
        OutboundDetailFragment fragment = this.fragment;
        switch (currentMode) {
            case 7: { // 当前装箱单变化
                if (code != null) {
                    fragment.binding.tvCurrentPacking.setText("当前: ".concat(code));
                    fragment.binding.tvCurrentPacking.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.tvCurrentPacking.setVisibility(View.GONE);
                }
                // The scan button, the barcode field and its input layout are enabled only while a
                // packing is current. A null code disables all three together.
                boolean hasPacking = code != null;
                fragment.binding.btnScanSubmit.setEnabled(hasPacking);
                fragment.binding.etScanBarcode.setEnabled(hasPacking);
                fragment.binding.tilScanBarcode.setEnabled(hasPacking);
                if (hasPacking) {
                    fragment.binding.tvPackingHint.setText("当前装箱: " + code + " · 等待扫描");
                    fragment.binding.tvPackingHint.setBackgroundResource(R.color.info_light);
                    int color = fragment.getResources().getColor(R.color.info, null);
                    fragment.binding.tvPackingHint.setTextColor(color);
                    // Focus is requested only when the barcode field is empty. If the field
                    // already has text, focus stays where it is.
                    CharSequence text = fragment.binding.etScanBarcode.getText();
                    if (text == null || text.length() == 0) {
                        fragment.binding.etScanBarcode.requestFocus();
                    }
                } else {
                    fragment.binding.tvPackingHint.setText("请先点击【新建装箱单】");
                    fragment.binding.tvPackingHint.setBackgroundResource(R.color.warning_light);
                    int color = fragment.getResources().getColor(R.color.warning, null);
                    fragment.binding.tvPackingHint.setTextColor(color);
                    // When there is no packing, any typed barcode is cleared. A null Editable is
                    // skipped.
                    Editable text = fragment.binding.etScanBarcode.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                break;
            }

            default: // 扫码失败：置顶弹窗提示
                // A null message does nothing. Setting scanErrorLiveData to null after handling
                // re-enters this branch with null, so each error is shown only once.
                if (code != null) {
                    fragment.showMessage(code);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle("扫码失败");
                    builder.setMessage(code);
                    builder.setPositiveButton(R.string.confirm, null);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    // The dialog is positioned and shown only when it has a window. The message is
                    // cleared whether or not it was shown.
                    if (window != null) {
                        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        window.setWindowAnimations(R.style.Animation_TwmsPda_Dialog_TopSlide);
                        WindowManager.LayoutParams attrs = window.getAttributes();
                        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attrs.horizontalMargin = 0f;
                        // 紧贴顶部：Y 为状态栏高度 + 8dp
                        Resources res = dialog.getContext().getResources();
                        // getIdentifier returns 0 when the platform dimension is absent, and then
                        // statusH falls back to 0. Example: a 66 px status bar at density 2.75
                        // gives gapPx 22 and y 88.
                        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
                        int statusH = resId > 0 ? res.getDimensionPixelSize(resId) : 0;
                        int gapPx = (int) (res.getDisplayMetrics().density * 8);
                        attrs.y = statusH + gapPx;
                        window.setAttributes(attrs);
                        dialog.show();
                    }
                    // 清掉已消费的消息
                    fragment.getViewModel().scanErrorLiveData.setValue(null);
                }
                break;
        }
    }

    /**
     * Handles the list modes: 0 is photos, and every other mode (4 from invoke) is packings. A
     * null list is replaced by an empty one, so both branches can check emptiness and size without
     * null checks.
     */
    public final void onListChanged(List<?> list) {
        List rows = list;
        int currentMode = mode;
        OutboundDetailFragment fragment = this.fragment;
        switch (currentMode) {
            case 0: { // 照片列表
                if (rows == null) rows = EmptyList.INSTANCE;
                ListAdapter photoAdapter = fragment.photoAdapter;
                photoAdapter.submitList(rows);
                boolean hasPhotos = !rows.isEmpty();
                // The empty label and the list view are toggled against each other, so exactly one
                // of them is visible.
                fragment.binding.tvPhotoEmpty.setVisibility(hasPhotos ? View.GONE : View.VISIBLE);
                fragment.binding.rvPhotos.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);
                // 空时只显示标题，有图时显示 "标题 (n/50)"
                String sectionText = hasPhotos
                        ? (fragment.getString(R.string.outbound_photo_section) + " (" + rows.size() + "/50)")
                        : fragment.getString(R.string.outbound_photo_section);
                // Example: three photos give the section title followed by " (3/50)".
                fragment.binding.tvPhotoHeader.setText(sectionText);
                break;
            }
            default: { // 装箱单列表
                if (rows == null) rows = EmptyList.INSTANCE;
                PackingAdapter packingAdapter = fragment.packingAdapter;
                packingAdapter.submitList(rows);
                // Example: two packings give "装箱单 (2)", and an empty list gives plain "装箱单" with
                // the empty label shown in place of the list.
                String packingTitle = rows.isEmpty() ? "装箱单" : ("装箱单 (" + rows.size() + ")");
                fragment.binding.tvPackingsHeader.setText(packingTitle);
                fragment.binding.tvEmptyPackings.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.binding.rvPackings.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object data) {
        Unit unit = Unit.INSTANCE;
        int currentMode = mode;
        OutboundDetailFragment fragment = this.fragment;
        // Modes 0 to 10 are explicit cases. Any other value, including a negative one, is handled
        // as a packing row click.
        switch (currentMode) {
            case 0:
                onListChanged((List) data);
                return unit;
            case 1:
                onFlagChanged((Boolean) data);
                return unit;
            case 2:
                onFlagChanged((Boolean) data);
                return unit;
            case 3: { // 出库单详情：表头与按钮显隐
                PdaOutboundDetail detail = (PdaOutboundDetail) data;
                if (detail != null) {
                    fragment.binding.tvOutboundCode.setText(detail.getCode());
                    String statusName = detail.getStatusName();
                    fragment.binding.tvStatus.setText(statusName == null ? "" : statusName);
                    String shipperName = detail.getShipperName();
                    fragment.binding.tvShipper.setText(shipperName != null ? shipperName : "");
                    ListAdapter itemAdapter = fragment.itemAdapter;
                    List<PdaOutboundItemDetail> items = detail.getItems();
                    // A null item list is submitted as an empty list.
                    itemAdapter.submitList(items == null ? EmptyList.INSTANCE : items);
                    String status = detail.getStatus();
                    Integer parsed;
                    int statusCode;
                    // A null or non-numeric status becomes 0, which matches none of 10, 20, 29 or
                    // 90. In that case every action button, the more button, the bottom bar and
                    // the scan panel end up hidden.
                    if (status != null && (parsed = StringsKt.toIntOrNull(status)) != null) {
                        statusCode = parsed;
                    } else {
                        statusCode = 0;
                    }
                    PermissionSet permissions = AppContainer.getPermissions();
                    boolean hasAudit = permissions.has("wh:outbound:audit");
                    boolean hasCancel = permissions.has("wh:outbound:cancel");
                    boolean hasOut = permissions.has("wh:outbound:out");
                    // Status 10 shows the audit button labelled "提交" and status 20 labels it "审核";
                    // both need wh:outbound:audit. Status 29 opens packing, and status 90 shows
                    // dispatch.
                    boolean isDraft = statusCode == 10;
                    boolean isPendingAudit = statusCode == 20;
                    boolean isPacking = statusCode == 29;
                    boolean isDone = statusCode == 90;
                    boolean showAudit = (isDraft || isPendingAudit) && hasAudit;
                    fragment.binding.btnAudit.setVisibility(showAudit ? View.VISIBLE : View.GONE);
                    fragment.binding.btnAudit.setText(isDraft ? "提交" : "审核");
                    // New packing depends only on status 29, with no permission check. Confirm
                    // also needs wh:outbound:out.
                    fragment.binding.btnNewPacking.setVisibility(isPacking ? View.VISIBLE : View.GONE);
                    fragment.binding.btnConfirm.setVisibility(isPacking && hasOut ? View.VISIBLE : View.GONE);
                    fragment.binding.btnDispatch.setVisibility(isDone ? View.VISIBLE : View.GONE);
                    boolean reverseAudit = isPacking && hasAudit;
                    // canUnaudit and canCancel are stored on the fragment instead of being tied to
                    // a visible button here. btnMore appears when either one is true.
                    fragment.canUnaudit = reverseAudit;
                    boolean cancel = (isDraft || isPendingAudit || isPacking) && hasCancel;
                    fragment.canCancel = cancel;
                    boolean showMore = reverseAudit || cancel;
                    fragment.binding.btnMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
                    // 任一操作可见时才显示底部操作栏
                    boolean showActions = showAudit || isPacking || isDone || showMore;
                    // isPacking and isDone count toward the bottom bar even without permissions,
                    // because btnNewPacking and btnDispatch are shown without any permission
                    // check.
                    fragment.binding.bottomBar.setVisibility(showActions ? View.VISIBLE : View.GONE);
                    fragment.binding.cardScanPanel.setVisibility(isPacking ? View.VISIBLE : View.GONE);
                }
                return unit;
            }
            case 4:
                onListChanged((List) data);
                return unit;
            case 5: { // 装箱进度
                PackingProgress progress = (PackingProgress) data;
                if (progress != null) {
                    // Both quantities are cast to int before display. Example: packed 7 and total
                    // 9 show "7 / 9" and set progress to 700 / 9 = 77 by integer division.
                    int packed = (int) progress.getPackedQty();
                    int total = (int) progress.getTotalQty();
                    fragment.binding.tvProgress.setText(packed + " / " + total);
                    // A total of 0 leaves the bar at its previous value and avoids dividing by
                    // zero.
                    if (total > 0) {
                        fragment.binding.progressPacking.setProgress(packed * 100 / total);
                    }
                }
                return unit;
            }
            case 6: { // 选中的装箱单
                Long selectedId = (Long) data;
                PackingAdapter packingAdapter = fragment.packingAdapter;
                Long previous = packingAdapter.selectedId;
                packingAdapter.selectedId = selectedId;
                // Intrinsics.areEqual compares nullable ids. The full redraw runs only when the
                // selection really changes, so a repeated delivery of the same id triggers no
                // rebinding.
                if (!Intrinsics.areEqual(previous, selectedId)) {
                    packingAdapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 7:
                onCodeChanged((String) data);
                return unit;
            case 8: { // 扫到商品：弹出数量与防伪码输入框
                PendingScan goods = (PendingScan) data;
                if (goods != null) {
                    // Any dialog already held in loadingDialog is dismissed first. The new scan
                    // dialog takes its place in that field at the end of this branch.
                    AlertDialog oldDialog = fragment.loadingDialog;
                    if (oldDialog != null) {
                        oldDialog.dismiss();
                    }
                    // Anti-counterfeit codes and input mode are reset for each scanned goods, so
                    // entries from the previous scan are not carried over.
                    fragment.antiCodes.clear();
                    fragment.antiCodeMode = false;
                    View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_scan_qty, null);
                    TextView tvGoodsName = (TextView) view.findViewById(R.id.tvGoodsName);
                    TextView tvGoodsCode = (TextView) view.findViewById(R.id.tvGoodsCode);
                    EditText etQty = (EditText) view.findViewById(R.id.etQty);
                    TextView tvRemainHint = (TextView) view.findViewById(R.id.tvRemainHint);
                    View btnAddAntiCode = view.findViewById(R.id.btnAddAntiCode);
                    View layoutAntiCodeInput = view.findViewById(R.id.layoutAntiCodeInput);
                    EditText etAntiCode = (EditText) view.findViewById(R.id.etAntiCode);
                    View btnConfirmAntiCode = view.findViewById(R.id.btnConfirmAntiCode);
                    ChipGroup chipGroupAntiCodes = (ChipGroup) view.findViewById(R.id.chipGroupAntiCodes);
                    tvGoodsName.setText(goods.goodsName);
                    tvGoodsCode.setText(goods.goodsCode);
                    // A positive remainder is shown truncated to an int; for example, 12.0 shows
                    // as 12. Zero or a negative value shows the first-scan hint instead.
                    double remain = goods.remainQty;
                    tvRemainHint.setText(remain > 0.0 ? "剩余可装: " + (int) remain
                            : "首次扫码，数量由后端校验");
                    // Both buttons use OutboundInputClickListener with different view sets. The
                    // add button gets the input layout and the code field; the confirm button gets
                    // the code field and the chip group.
                    btnAddAntiCode.setOnClickListener(new OutboundInputClickListener(layoutAntiCodeInput, fragment, etAntiCode));
                    btnConfirmAntiCode.setOnClickListener(new OutboundInputClickListener(etAntiCode, fragment, chipGroupAntiCodes));
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle("扫码装箱");
                    builder.setView(view);
                    // Confirm passes etQty and the scanned goods to InboundDialogListener in mode
                    // 2. Cancel uses OutboundDialogListener mode 0, and dismiss uses
                    // DialogDismissListener mode 1.
                    builder.setPositiveButton(R.string.confirm, new InboundDialogListener(etQty, fragment, goods, 2));
                    builder.setNegativeButton(R.string.cancel, new OutboundDialogListener(fragment, 0));
                    DialogDismissListener dismissListener = new DialogDismissListener(fragment, 1);
                    builder.setOnDismissListener(dismissListener);
                    fragment.loadingDialog = builder.show();
                    // consumed: a recreated view must not show the same scan again
                    fragment.getViewModel().pendingScanLiveData.setValue(null);
                }
                return unit;
            }
            case 9:
                onCodeChanged((String) data);
                return unit;
            case 10:
                onFlagChanged((Boolean) data);
                return unit;
            default: { // 点击装箱单：跳转装箱详情
                PackingRowUi packing = (PackingRowUi) data;
                // outboundId comes from the fragment's own navigation arguments, not from the row.
                // It is forwarded along with the packing's id, code and status.
                OutboundDetailFragmentArgs args = (OutboundDetailFragmentArgs) fragment.argsLazy.getValue();
                long id = packing.getId();
                String code = packing.getCode();
                // A null packing code is sent as an empty string, so the destination always
                // receives a string.
                String packingCode = code != null ? code : "";
                long packingStatus = packing.getStatus();
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putLong("outboundId", args.outboundId);
                bundle.putLong("packingId", id);
                bundle.putString("packingCode", packingCode);
                bundle.putLong("packingStatus", packingStatus);
                navController.navigate(R.id.action_outboundDetail_to_packingDetail, bundle);
                return unit;
            }
        }
    }
}
