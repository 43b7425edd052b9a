/*
 * Handles two buttons of the anti-code input area on the outbound detail screen, chosen by which
 * constructor built the listener. The first toggles the input panel and the second turns typed
 * text into a chip. The shared view field holds the panel in mode 0 and the chip group in mode 1.
 * The fragment's antiCodeMode flag follows the panel's visibility.
 */
package app.outbound;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OutboundInputClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 for the panel toggle and 1 for adding a chip; no other value is
     * ever set.
     */
    public final int mode;
    public final EditText input;
    public final OutboundDetailFragment fragment;
    public final View view;
    
    public OutboundInputClickListener(View view, OutboundDetailFragment fragment, EditText input) {
        mode = 0;
        this.view = view;
        this.fragment = fragment;
        this.input = input;
    }
    
    public OutboundInputClickListener(EditText input, OutboundDetailFragment fragment, ChipGroup chipGroup) {
        mode = 1;
        this.input = input;
        this.fragment = fragment;
        this.view = chipGroup;
    }
    
    
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                EditText editText = input;
                OutboundDetailFragment detailFragment = fragment;

                View panel = view;
                int stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // Only GONE counts as hidden, so a panel that is INVISIBLE becomes GONE on click
                // rather than being shown.
                if (panel.getVisibility() == View.GONE) {
                    panel.setVisibility(View.VISIBLE);
                    detailFragment.antiCodeMode = true;
                    editText.requestFocus();
                } else {
                    panel.setVisibility(View.GONE);
                    detailFragment.antiCodeMode = false;
                }
                return;
            }
            case 1: {
                EditText editText = input;
                OutboundDetailFragment detailFragment = fragment;
                View chipView = view;
                int stable = OutboundDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                String rawText = editText.getText().toString();
                // Trimming first drops spaces around a code: "  A12 " becomes the chip A12, while
                // input of only spaces adds nothing and leaves the field as typed.
                String text = kotlin.text.StringsKt.trim(rawText).toString();
                if (!kotlin.text.StringsKt.isBlank(text)) {
                    ChipGroup chipGroup = (ChipGroup) chipView;
                    Intrinsics.checkNotNull(chipGroup);
                    detailFragment.addAntiCodeChip(text, chipGroup);
                    editText.getText().clear();
                }
                return;
            }
        }
    }
    
}
