/*
 * Handles editor actions for several scan and search screens; kind decides which fragment class
 * the stored fragment is cast to. Kinds 0 and 2 react to action id 3 and call the fragment's
 * search(). Kinds 1 and 4 react to action id 2, read the scan input and pass its text to the view
 * model's search. Kind 3 reacts to action id 2 and calls submitScanBarcode(). A kind that does not
 * match the fragment's class throws ClassCastException.
 */
package app.goods;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrorel.twms.pda.ui.goods.GoodsFragment;
import com.fenrorel.twms.pda.ui.inbound.InboundScanFragment;
import com.fenrorel.twms.pda.ui.inventory.InventoryFragment;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;
import com.fenrorel.twms.pda.ui.outbound.OutboundScanFragment;

import databinding.InboundScanBinding;
import databinding.OutboundScanBinding;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScanEditorActionListener implements TextView.OnEditorActionListener {

    // Selects which fragment's editor action this instance handles.
    public final int kind;

    /**
     * Stored as the common base type and cast to the concrete fragment in each branch.
     */
    public final BaseFragment fragment;

    public ScanEditorActionListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                GoodsFragment goodsFragment = (GoodsFragment) this.fragment;
                // Reading the field makes sure the fragment class is initialized.
                int goodsClassInit = GoodsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(goodsFragment, "this$0");
                // 3 is EditorInfo.IME_ACTION_SEARCH; for any other action this returns false, so
                // the action is not consumed and the default handling runs.
                if (actionId != 3) {
                    return false;
                }
                goodsFragment.search();
                return true;
            case 1:
                InboundScanFragment inboundScanFragment = (InboundScanFragment) this.fragment;
                Intrinsics.checkNotNullParameter(inboundScanFragment, "this$0");
                // 2 is EditorInfo.IME_ACTION_GO; returning true below tells the editor the action
                // was consumed.
                if (actionId != 2) {
                    return false;
                }
                InboundScanBinding inboundScanBinding = inboundScanFragment.binding;
                Intrinsics.checkNotNull(inboundScanBinding);
                Editable text = inboundScanBinding.etScanInput.getText();
                // A null Editable becomes "", so the view model always gets a non-null keyword.
                String keyword = text != null ? text.toString() : null;
                if (keyword == null) {
                    keyword = "";
                }
                inboundScanFragment.getViewModel().search(keyword);
                return true;
            case 2:
                InventoryFragment inventoryFragment = (InventoryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(inventoryFragment, "this$0");
                // Same rule as kind 0: only IME_ACTION_SEARCH triggers the fragment's search().
                if (actionId != 3) {
                    return false;
                }
                inventoryFragment.search();
                return true;
            case 3:
                OutboundDetailFragment outboundDetailFragment = (OutboundDetailFragment) this.fragment;
                Intrinsics.checkNotNullParameter(outboundDetailFragment, "this$0");
                // Also waits for IME_ACTION_GO, then submitScanBarcode reads the input itself.
                if (actionId != 2) {
                    return false;
                }
                outboundDetailFragment.submitScanBarcode();
                return true;
            default:
                OutboundScanFragment outboundScanFragment = (OutboundScanFragment) this.fragment;
                int outboundScanClassInit = OutboundScanFragment.$stable;
                Intrinsics.checkNotNullParameter(outboundScanFragment, "this$0");
                if (actionId != 2) {
                    return false;
                }
                OutboundScanBinding outboundScanBinding = outboundScanFragment.binding;
                Intrinsics.checkNotNull(outboundScanBinding);
                Editable text2 = outboundScanBinding.etScanInput.getText();
                // Same conversion as kind 1: no text at all is treated as "".
                String keyword2 = text2 != null ? text2.toString() : null;
                if (keyword2 == null) {
                    keyword2 = "";
                }
                // When the typed text is blank, an empty keyword is searched in place of
                // it. Any other text is passed on unchanged.
                if (kotlin.text.StringsKt.isBlank(keyword2)) {
                    outboundScanFragment.getViewModel().search("");
                    return true;
                }
                outboundScanFragment.getViewModel().search(keyword2);
                return true;
        }
    }
}
