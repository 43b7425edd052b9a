/*
 * A one-argument callback that pushes observed values into a GoodsFragment's views. Kind 0 takes a
 * Boolean loading flag: it shows or hides the progress view and stops the swipe-refresh spinner.
 * Any other kind takes a goods list: it submits the list to the fragment's adapter and shows
 * either the empty view or the list container. Both paths read the fragment's binding, so they may
 * only run while that binding is set. Each call returns Unit.
 */
package app.goods;

import com.fenrorel.twms.pda.ui.goods.GoodsFragment;

import databinding.FragmentInventoryBinding;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class GoodsFragmentObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    // 0 observes the loading state, any other value the goods list.
    public final int kind;

    public final GoodsFragment fragment;

    public GoodsFragmentObserver(GoodsFragment goodsFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = goodsFragment;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Boolean loading = (Boolean) value;
                GoodsFragment goodsFragment = this.fragment;
                FragmentInventoryBinding fragmentInventoryBinding = goodsFragment.binding;
                // Throws if the binding is null, for example when a value arrives after the
                // fragment's view has been torn down.
                Intrinsics.checkNotNull(fragmentInventoryBinding);
                Intrinsics.checkNotNull(loading);
                fragmentInventoryBinding.progress.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                FragmentInventoryBinding fragmentInventoryBinding2 = goodsFragment.binding;
                Intrinsics.checkNotNull(fragmentInventoryBinding2);
                // The spinner is stopped on every loading update, whether the flag is true or
                // false.
                fragmentInventoryBinding2.swipeRefresh.setRefreshing(false);
                return unit;
            default:
                List list = (List) value;
                GoodsFragment goodsFragment2 = this.fragment;
                ListAdapter adapter = goodsFragment2.adapter;
                // The fragment's adapter must be assigned before the first list arrives; otherwise
                // this throws an UninitializedPropertyAccessException naming "adapter".
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.submitList(list);
                FragmentInventoryBinding fragmentInventoryBinding3 = goodsFragment2.binding;
                Intrinsics.checkNotNull(fragmentInventoryBinding3);
                // An empty list shows emptyView and hides swipeRefresh; a list of three items does
                // the reverse, so exactly one of the two is visible.
                fragmentInventoryBinding3.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                FragmentInventoryBinding fragmentInventoryBinding4 = goodsFragment2.binding;
                Intrinsics.checkNotNull(fragmentInventoryBinding4);
                fragmentInventoryBinding4.swipeRefresh.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                return unit;
        }
    }
}
