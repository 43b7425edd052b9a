/*
 * Handles the positive button of dialogs on the outbound detail screen, branching on the mode
 * fixed at construction; the dialog and the button index it passes are not used.
 */
package app.outbound;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OutboundDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 clears pendingScanLiveData and hides manual input, 1 submits packing, and any other value opens
     * the app settings page.
     */
    public final int mode;
    public final OutboundDetailFragment fragment;
    
    public OutboundDialogListener(OutboundDetailFragment outboundDetailFragment, int position) {
        mode = position;
        fragment = outboundDetailFragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        OutboundDetailFragment detailFragment = fragment;
        int stable;
        
        switch (mode) {
            case 0:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // Drops any scan awaiting confirmation and resets antiCodeMode, the same flag the
                // input panel toggle clears when it hides the panel.
                detailFragment.getViewModel().pendingScanLiveData.setValue((Object) null);
                detailFragment.antiCodeMode = false;
                break;
            case 1:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                PackingViewModel viewModel = detailFragment.getViewModel();
                // An empty list is passed because OutboundClickListener uses this mode only when
                // no item is short, so there are no notes to send.
                viewModel.submitPacking(kotlin.collections.CollectionsKt.emptyList());
                break;
            default:
                stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // Opens the system details page for this app, addressed by a package URI built
                // from this app's package name with no fragment part.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                String packageName = detailFragment.requireContext().getPackageName();
                Uri uri = Uri.fromParts("package", packageName, (String) null);
                intent.setData(uri);
                detailFragment.startActivity(intent);
        }
    }
}
