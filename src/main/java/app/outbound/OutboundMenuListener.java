/*
 * Handles popup-menu picks on the outbound detail screen. The unaudit item asks the fragment for
 * its confirm dialog with false. The cancel item builds a dialog with an optional reason field,
 * and its confirm button hands that field to a DialogClickListener of type 6. Any other item is
 * reported as unhandled.
 */
package app.outbound;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;

import app.ui.listeners.DialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;


public final class OutboundMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final OutboundDetailFragment fragment;

    public OutboundMenuListener(OutboundDetailFragment outboundDetailFragment) {
        this.fragment = outboundDetailFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        OutboundDetailFragment fragment = this.fragment;
        int itemId = menuItem.getItemId();
        // Starts as handled so only the unmatched branch has to change it; returning false reports
        // the item as not consumed by this listener.
        boolean handled = true;
        if (itemId == R.id.action_unaudit) {
            fragment.showConfirmDialog(false);
        } else if (itemId == R.id.action_cancel) {
            // Inflated with a null parent because the view is attached to the dialog through
            // setView, not to any container here.
            View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_note_input, null);
            TextView noteInput = (EditText) view.findViewById(R.id.etNote);
            noteInput.setHint("作废原因（可选）");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setTitle("作废确认");
            builder.setMessage("确定作废此出库单？已审核状态将自动反审核并解锁库存。");
            builder.setView(view);
            // The listener gets the input field itself rather than its text, so it can read
            // whatever the user has typed when confirm is pressed.
            builder.setPositiveButton(R.string.confirm, new DialogClickListener(noteInput, 6, fragment));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        } else {
            handled = false;
        }
        return handled;
    }
}
