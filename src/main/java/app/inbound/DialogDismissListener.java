/*
 * Clears per-dialog state on a fragment when a dialog is dismissed, with the fragment class chosen
 * by type. Type 0 casts to InboundDetailFragment and resets its split flag and pending job. Type 1
 * casts to OutboundDetailFragment and clears anti-code mode and its loading dialog reference. Any
 * other type casts to PackingDetailFragment and drops its express-code dialog and input.
 */
package app.inbound;

import android.content.DialogInterface;

import base.BaseFragment;

import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;
import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseFragment fragment;
    /**
     * Must match the fragment's actual class, or the cast in onDismiss throws ClassCastException.
     */
    public final int type;
    
    public DialogDismissListener(final BaseFragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        switch (this.type) {
            case 0 -> {
                final InboundDetailFragment inbound = (InboundDetailFragment)this.fragment;
                inbound.getViewModel().splitPending = false;
                inbound.pendingJob = null;
            }
            case 1 -> {
                final OutboundDetailFragment outbound = (OutboundDetailFragment)this.fragment;
                outbound.antiCodeMode = false;
                outbound.loadingDialog = null;
            }
            default -> {
                final PackingDetailFragment packing = (PackingDetailFragment)this.fragment;
                packing.expressCodeDialog = null;
                packing.expressCodeInput = null;
            }
        }
    }
}
