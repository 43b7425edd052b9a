/*
 * Handles the positive button of the receive dialog. It works out which inbound item is being
 * received, checks the typed quantity and the location, then clears the view model's scan state
 * and launches ScanInboundJob. The job gets the item id, location id, quantity, the optional chip
 * tag and the optional remark. Validation failures go to fragment.showMessage and launch nothing;
 * a null item ends the click silently.
 */
package app.inbound;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.keys.ApiCall;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenrorel.twms.pda.data.model.InboundItem;
import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class ConfirmReceiveListener implements DialogInterface.OnClickListener {
    public final InboundDetailFragment fragment;
    public final RadioGroup radioGroup;
    /**
     * Candidate items; when exactly one is present, the radio group's selection is ignored.
     */
    public final List matchedItems;
    public final EditText quantityEdit;
    public final ChipGroup chipGroup;
    public final EditText remarkEdit;
    
    public ConfirmReceiveListener(final InboundDetailFragment fragment, final RadioGroup radioGroup, final List matchedItems, final EditText quantityEdit, final ChipGroup chipGroup, final EditText remarkEdit) {
        super();
        this.fragment = fragment;
        this.radioGroup = radioGroup;
        this.matchedItems = matchedItems;
        this.quantityEdit = quantityEdit;
        this.chipGroup = chipGroup;
        this.remarkEdit = remarkEdit;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final InboundDetailFragment fragment = this.fragment;
        final List matchedItems = this.matchedItems;
        final RadioGroup radioGroup = this.radioGroup;
        // radioGroup must be non-null even when only one item matched, because this check runs
        // before the size test.
        Intrinsics.checkNotNull(radioGroup);
        InboundItem item;
        if (matchedItems.size() == 1) {
            item = (InboundItem)CollectionsKt.first(matchedItems);
        }
        else {
            final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            // With several items and no checked button (-1), the first item is used; an empty list
            // gives null here, and the click then ends with no message.
            if (checkedRadioButtonId == -1) {
                item = (InboundItem)CollectionsKt.firstOrNull(matchedItems);
            }
            else {
                final View view = (RadioButton)radioGroup.findViewById(checkedRadioButtonId);
                final Object tag = view != null ? view.getTag() : null;
                // A checked button whose tag is not an InboundItem also yields null.
                item = tag instanceof InboundItem ? (InboundItem)tag : null;
            }
        }
        if (item != null) {
            final Double quantity = StringsKt.toDoubleOrNull(this.quantityEdit.getText().toString());
            String error;
            // Non-numeric text, zero and negative values fail; for example "2.5" passes as 2.5,
            // while "0" and "abc" do not.
            if (quantity != null && !(quantity <= 0.0)) {
                // A location scanned in the dialog takes precedence over the item's own location.
                Long locationId = (Long)fragment.getViewModel().scannedLocationId.getValue();
                if (locationId == null) {
                    locationId = item.getLocationId();
                }
                // A location id of 0 or less counts as missing, the same as null.
                if (locationId != null && locationId > 0L) {
                    final ChipGroup chipGroup = this.chipGroup;
                    Intrinsics.checkNotNull(chipGroup);
                    final int checkedChipId = chipGroup.getCheckedChipId();
                    String selectedTag;
                    // With no checked chip, no tag is sent.
                    if (checkedChipId == -1) {
                        selectedTag = null;
                    }
                    else {
                        final View chip = (Chip)chipGroup.findViewById(checkedChipId);
                        final Object tag = chip != null ? chip.getTag() : null;
                        selectedTag = tag instanceof String ? (String)tag : null;
                    }
                    final String remarkText = this.remarkEdit.getText().toString();
                    // A blank or whitespace-only remark is sent as null.
                    final String remark = !StringsKt.isBlank(remarkText) ? remarkText : null;
                    final InboundDetailViewModel viewModel = fragment.getViewModel();
                    final long itemId = item.getId();
                    final long location = locationId;
                    final double qty = quantity;
                    // Scan state is cleared only after the location and quantity are copied into
                    // locals, so the job still receives the scanned location.
                    viewModel.mutableBusy.setValue(Boolean.TRUE);
                    viewModel.mutableMessage.setValue(null);
                    viewModel.scannedLocationId.setValue(null);
                    viewModel.mutableScannedLocationCode.setValue(null);
                    viewModel.splitPending = false;
                    ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new ScanInboundJob(viewModel, itemId, location, qty, selectedTag, remark, null), 3);
                    return;
                }
                error = "\u8bf7\u5148\u626b\u63cf\u6216\u9009\u62e9\u5e93\u4f4d";
            }
            else {
                error = "\u8bf7\u8f93\u5165\u6709\u6548\u6570\u91cf";
            }
            // Reached only for a bad quantity or a missing location.
            fragment.showMessage(error);
        }
    }
}
