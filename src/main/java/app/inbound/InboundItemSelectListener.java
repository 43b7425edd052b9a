/*
 * Fills the given views when a radio button for an inbound item is checked. It reads the
 * InboundItem from the button's tag and writes the planned, received and remaining counts to the
 * status view. It prefills the quantity field with the remaining amount and shows the item's
 * location name when it has one.
 */
package app.inbound;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.InboundItem;
import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;

import kotlin.text.StringsKt;

public final class InboundItemSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final InboundDetailFragment fragment;
    public final TextView statusView;
    public final EditText quantityEdit;
    public final TextView locationView;
    
    public InboundItemSelectListener(final TextView statusView, final EditText quantityEdit, final TextView locationView, final InboundDetailFragment fragment) {
        super();
        this.statusView = statusView;
        this.quantityEdit = quantityEdit;
        this.locationView = locationView;
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        final InboundDetailFragment fragment = this.fragment;
        final View view = (RadioButton)group.findViewById(checkedId);
        final Object tag = view != null ? view.getTag() : null;
        // A checked id with no view, or a tag of another type, leaves every view unchanged.
        final InboundItem item = tag instanceof InboundItem ? (InboundItem)tag : null;
        if (item != null) {
            final double remaining = item.getQty() - item.getActualQty();
            // Over-receipt would make the remainder negative, so it is clamped to 0; for example,
            // qty 10 and actual 12 show a remainder of 0.
            final double remainingClamped = remaining < 0.0 ? 0.0 : remaining;
            // Counts are truncated toward zero: qty 10.7 shows as 10, and a remainder of 10.7 -
            // 3.2 = 7.5 prefills "7", dropping the fraction from the suggested quantity.
            final int planned = (int)item.getQty();
            final int received = (int)item.getActualQty();
            final int left = (int)remainingClamped;
            final String status = "\u8ba1\u5212: " + planned + ", \u5df2\u6536: " + received + ", \u5269\u4f59: " + left;
            this.statusView.setText(status);
            this.quantityEdit.setText(String.valueOf(left));
            final String locationName = item.getLocationName();
            // A null or blank name leaves the location view as it was, including its text color.
            if (locationName != null && !StringsKt.isBlank(locationName)) {
                final TextView locationView = this.locationView;
                locationView.setText(item.getLocationName());
                locationView.setTextColor(fragment.requireContext().getColor(R.color.text_primary));
            }
        }
    }
}
