/*
 * Routes a search button click to the screen held in fragment, chosen by kind. The fragment must
 * be of the class that kind expects, or the cast throws ClassCastException.
 */
package app.goods;

import android.view.View;

import androidx.fragment.app.Fragment;

import android.text.Editable;

import com.fenrorel.twms.pda.ui.goods.GoodsFragment;
import com.fenrorel.twms.pda.ui.inbound.InboundScanFragment;
import com.fenrorel.twms.pda.ui.inventory.InventoryFragment;
import com.fenrorel.twms.pda.ui.outbound.OutboundScanFragment;

/** The search buttons' click listener; the kind picks the screen: 4 goods, 5 inbound list (查询 and 重试), 6 inventory, 7 outbound list. */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public SearchClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((GoodsFragment) fragment).search();
                break;
            case 5:
                // Only the inbound screen reads the scan field here. It passes the field's text to
                // the view model's search, or an empty string when the text is null.
                InboundScanFragment inboundScanFragment = (InboundScanFragment) fragment;
                Editable text = inboundScanFragment.binding.etScanInput.getText();
                inboundScanFragment.getViewModel().search(text != null ? text.toString() : "");
                break;
            case 6:
                ((InventoryFragment) fragment).search();
                break;
            case 7:
                ((OutboundScanFragment) fragment).search();
                break;
            // An unknown kind makes the click do nothing.
            default:
                break;
        }
    }
}
