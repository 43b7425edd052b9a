/*
 * Handles the inbound detail screen's action buttons, chosen by action code. Action 0 sets the
 * view model's split flag and opens the scan dialog. Action 1 and any other value each open a
 * confirmation dialog. Its positive button is a ConfirmDialogListener of type 1 (confirm receipt)
 * or type 2 (quick complete), and its negative button has no listener, so it only closes the
 * dialog.
 */
package app.inbound;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;

public final class InboundActionClickListener implements View.OnClickListener {
    public final int action;
    public final InboundDetailFragment fragment;
    
    public InboundActionClickListener(final InboundDetailFragment fragment, final int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final InboundDetailFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The flag is set before the dialog opens; DialogDismissListener type 0 and
                // ConfirmDialogListener type 0 each set it back to false.
                fragment.getViewModel().splitPending = true;
                fragment.showScanDialog("\u8bf7\u626b\u63cf\u5e93\u4f4d\u4e8c\u7ef4\u7801");
                return;
            }
            case 1: {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.confirm_dialog_title);
                builder.setMessage("\u786e\u5b9a\u5b8c\u6210\u6536\u8d27\u5417\uff1f\u672a\u626b\u7801\u7684\u660e\u7ec6\u5c06\u65e0\u6cd5\u5165\u5e93\u3002");
                // Nothing is sent until the positive button is pressed; ConfirmDialogListener then
                // reads the inbound id from the fragment's arguments.
                builder.setPositiveButton(R.string.confirm, new ConfirmDialogListener(fragment, 1));
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.show();
                return;
            }
            default: {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.confirm_dialog_title);
                builder.setMessage("\u5feb\u901f\u5b8c\u6210\u5c06\u6309\u8ba1\u5212\u6570\u91cf\u786e\u8ba4\u6240\u6709\u672a\u626b\u7801\u7684\u660e\u7ec6\uff08\u9700\u5df2\u6709\u5e93\u4f4d\uff09\uff0c\u786e\u5b9a\u5417\uff1f");
                builder.setPositiveButton(R.string.confirm, new ConfirmDialogListener(fragment, 2));
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.show();
                return;
            }
        }
    }
}
