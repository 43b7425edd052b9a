package callbacks;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrorel.twms.pda.ui.goods.GoodsFragment;
import com.fenrorel.twms.pda.ui.inventory.InventoryFragment;

/** Pull to refresh on a search screen: searches again with what the box holds. Kind 3 goods, 6 inventory. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Fragment fragment;

    public RefreshListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 3:
                ((GoodsFragment) fragment).search();
                break;
            default:
                ((InventoryFragment) fragment).search();
                break;
        }
    }
}
