/*
 * Routes clicks on the outbound detail screen to one of seven actions chosen by the integer given
 * at construction. Each action works through the shared OutboundDetailFragment and its view model.
 * The actions are barcode submission, photo capture, a busy-flagged background call, completing
 * the outbound with notes for short items, a confirm dialog, navigation to the departure screen,
 * and a popup menu. The completion path hands off to OutboundDialogListener or
 * DialogClickListener, which act only when the user presses confirm.
 */
package app.outbound;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.keys.ApiCall;
import app.ui.listeners.DialogClickListener;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.PdaOutboundDetail;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelKt;
import android.Manifest;
import android.content.pm.PackageManager;

public final class OutboundClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 through 5 pick fixed actions, and any other value
     * shows the more menu.
     */
    public final int action;
    public final OutboundDetailFragment fragment;

    public OutboundClickListener(OutboundDetailFragment outboundDetailFragment, int position) {
        action = position;
        fragment = outboundDetailFragment;
    }

    @Override
    public void onClick(View view) {
        PackingViewModel viewModel;
        OutboundDetailFragment outboundDetailFragment = this.fragment;
        int stable;
        switch (action) {
            case 0:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                outboundDetailFragment.submitScanBarcode();

                return;
            case 1:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                // A null photo list counts as having room, so the camera path can still run.
                List photo = (List) outboundDetailFragment.getViewModel().photosLiveData.getValue();
                // At 50 or more photos capture is refused with a toast; with 49 photos one more
                // capture is still allowed.
                if (photo != null && photo.size() >= 50) {
                    outboundDetailFragment.showToast(outboundDetailFragment.getString(R.string.outbound_photo_limit_reached));
                } else if (ContextCompat.checkSelfPermission(outboundDetailFragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    outboundDetailFragment.launchCamera();
                } else {
                    outboundDetailFragment.galleryLauncher.launch(Manifest.permission.CAMERA);
                }

                return;
            case 2:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                viewModel = outboundDetailFragment.getViewModel();
                // Busy is set to true here, before PackingViewModelKt is handed to ApiCall.launch
                // in the view model's scope, so the flag is already true when the block starts.
                viewModel.mutableBusy.setValue(true);
                PackingViewModelKt block = new PackingViewModelKt(viewModel, null);
                ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, block, 3);
                return;
            case 3:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                PdaOutboundDetail detail = outboundDetailFragment.getViewModel().detailLiveData.getValue();
                // With no loaded detail or no item list, the click does nothing.
                if (detail != null) {
                    Iterable items = detail.getItems();
                    if (items != null) {
                        ArrayList pendingItems = new ArrayList<>();
                        for (Object element : items) {
                            PdaOutboundItemDetail itemDetail = (PdaOutboundItemDetail) element;
                            // An item is pending when its actual quantity is below the planned
                            // one. For example, qty 10 with actualQty 10 is complete and qty 10
                            // with actualQty 8 is pending; an actual above plan also counts as
                            // complete.
                            if (itemDetail.getActualQty() < itemDetail.getQty()) {
                                pendingItems.add(element);
                            }
                        }


                        // With no pending items the user only confirms, and the positive button
                        // uses OutboundDialogListener mode 1, which submits packing with an empty
                        // list.
                        if (pendingItems.isEmpty()) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(outboundDetailFragment.requireContext());
                            builder.setTitle(R.string.confirm_dialog_title);
                            builder.setMessage("确定完成出库吗？");
                            builder.setPositiveButton(R.string.confirm, new OutboundDialogListener(outboundDetailFragment, 1));
                            builder.setNegativeButton(R.string.cancel, null);
                            builder.show();

                        } else {
                            LayoutInflater inflater = LayoutInflater.from(outboundDetailFragment.requireContext());
                            View dialogView = inflater.inflate(R.layout.dialog_confirm_outbound, (ViewGroup) null);
                            // Each pending item gets its own note row, inflated into this
                            // container.
                            ViewGroup nodeContainer = (LinearLayout) dialogView.findViewById(R.id.containerNotes);
                            ArrayList noteList = new ArrayList<>();

                            for (PdaOutboundItemDetail item : (ArrayList<PdaOutboundItemDetail>) pendingItems) {
                                int absId = R.layout.item_confirm_note;
                                // Inflated with the container as parent but not attached, so the
                                // addView below attaches it once its texts are filled in.
                                View noteView = LayoutInflater.from(outboundDetailFragment.requireContext()).inflate(absId, nodeContainer, false);
                                TextView nameView = (TextView) noteView.findViewById(R.id.tvItemName);
                                String label = item.getName();
                                // The label falls back from name to goods code to an empty string,
                                // so the text view never gets null.
                                if (label == null) {
                                    label = item.getGoodsCode();
                                    if (label == null) {
                                        label = "";
                                    }
                                }

                                nameView.setText(label);
                                TextView qtyView = (TextView) noteView.findViewById(R.id.tvItemQty);
                                // Shows the planned quantity, then the actual one, each cast to
                                // int, which truncates: qty 10.0 and actualQty 7.9 show as 10 and
                                // 7.
                                String out = "应出 " + (int) item.getQty() + " / 实出 " + (int) item.getActualQty();
                                qtyView.setText(out);
                                EditText note = (EditText) noteView.findViewById(R.id.etNote);

                                // Each pair links a pending item to its own note field, so the
                                // confirm listener gets every short item together with where its
                                // note was typed.
                                noteList.add(new kotlin.Pair(item, note));
                                nodeContainer.addView(noteView);
                            }

                            MaterialAlertDialogBuilder notesBuilder = new MaterialAlertDialogBuilder(
                                    outboundDetailFragment.requireContext());

                            notesBuilder.setTitle("部分商品未装满，请填写备注");
                            notesBuilder.setView(dialogView);
                            // The confirm listener gets all item and field pairs with mode 5; the
                            // cancel button only dismisses the dialog.
                            notesBuilder.setPositiveButton(R.string.confirm, new DialogClickListener(noteList, outboundDetailFragment, 5));
                            notesBuilder.setNegativeButton(R.string.cancel, null);
                            notesBuilder.show();

                        }
                    }
                }


                return;
            case 4:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                outboundDetailFragment.showConfirmDialog(true);
                return;
            case 5:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                PdaOutboundDetail outboundDetail = outboundDetailFragment.getViewModel().detailLiveData.getValue();
                if (outboundDetail != null) {
                    // The outbound id comes from the fragment's navigation arguments and the code
                    // from the loaded detail; nothing happens until the detail has loaded.
                    OutboundDetailFragmentArgs args = (OutboundDetailFragmentArgs) outboundDetailFragment.argsLazy.getValue();
                    String code = outboundDetail.getCode();
                    // A null code throws here, before any navigation happens.
                    Intrinsics.checkNotNullParameter(code, "outboundCode");

                    NavController destination = NavHostFragment.findNavController(outboundDetailFragment);

                    Bundle bundle = new Bundle();
                    bundle.putLong("outboundId", args.outboundId);
                    bundle.putString("outboundCode", code);
                    // Both values are passed in a Bundle under the keys outboundId and
                    // outboundCode for the departure destination.
                    destination.navigate(R.id.action_outboundDetail_to_departure, bundle);
                }

                return;
            default:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                // Any action value above 5 builds the more menu, anchored to the clicked view.
                PopupMenu popupMenu = new PopupMenu(outboundDetailFragment.requireContext(), view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                int menuId = R.menu.menu_outbound_more;
                menuInflater.inflate(menuId, popupMenu.getMenu());
                MenuItem unAuditMenuItem = popupMenu.getMenu().findItem(R.id.action_unaudit);
                // The unaudit and cancel items are shown only when the fragment's canUnaudit and
                // canCancel flags allow them, read at the moment the menu opens.
                unAuditMenuItem.setVisible(outboundDetailFragment.canUnaudit);
                MenuItem cancelMenuItem = popupMenu.getMenu().findItem(R.id.action_cancel);
                cancelMenuItem.setVisible(outboundDetailFragment.canCancel);
                // Menu selections are handled by OutboundMenuListener on the same fragment.
                popupMenu.setOnMenuItemClickListener(new OutboundMenuListener(outboundDetailFragment));
                popupMenu.show();

        }
    }

}
