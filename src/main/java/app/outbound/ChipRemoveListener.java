/*
 * Click handler that drops one scanned code from the detail fragment's antiCodes collection and
 * removes its chip from the chip group, so the stored codes and the visible chips stay in step.
 */
package app.outbound;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;

/** Removes a scanned code and its chip from the detail screen. */
public final class ChipRemoveListener implements View.OnClickListener {
    public final OutboundDetailFragment fragment;
    public final String code;
    public final ChipGroup chipGroup;
    public final Chip chip;

    public ChipRemoveListener(OutboundDetailFragment fragment, String code, ChipGroup chipGroup, Chip chip) {
        this.fragment = fragment;
        this.code = code;
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both steps run on every click, and the chip is removed from chipGroup by reference, so
        // the listener must be attached to the same chip it was built with.
        this.fragment.antiCodes.remove(this.code);
        this.chipGroup.removeView(this.chip);
    }
}
