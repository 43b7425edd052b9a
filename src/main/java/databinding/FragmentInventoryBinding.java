/*
 * Bundles the views shared by the goods and inventory search screens, so one piece of code can
 * drive either layout. The caller passes every view in, plus kind, which records which layout they
 * came from.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The search screens' views (fragment_goods, kind 0; fragment_inventory, kind 1).
 */
public final class FragmentInventoryBinding {
    public final LinearLayout root;
    public final MaterialButton btnSearch;
    public final TextInputEditText etSearch;
    public final LinearLayout emptyView;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * 0 when the views come from fragment_goods, 1 when they come from fragment_inventory.
     */
    public final int kind;

    /**
     * The layoutEmpty and progressBar arguments are stored under the shorter field names emptyView
     * and progress.
     */
    public FragmentInventoryBinding(LinearLayout root, MaterialButton btnSearch, TextInputEditText etSearch, LinearLayout layoutEmpty,
            ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, int kind) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.emptyView = layoutEmpty;
        this.progress = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
