/*
 * Shows a swipeable preview of photo URLs passed as navigation arguments and keeps a "page /
 * total" indicator. onCreateView inflates the layout and builds the binding. onViewCreated reads
 * the arguments, gives the URL list to a ViewPager2 adapter, jumps to the requested page and then
 * registers a page callback that receives this fragment and the same list. onDestroyView clears
 * the binding, so code that reads it only works between onCreateView and onDestroyView.
 */
package com.fenrorel.twms.pda.ui.outbound;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import binding.FragmentOutboundPhotoPreviewBinding;

import kotlin.collections.ArraysKt;

import com.fenrorel.twms.pda.R;



import java.util.List;

import androidx.navigation.NavArgsLazy;

import app.outbound.OutboundPhotoPreviewFragmentArgs;
import app.outbound.PreviewAdapter;

import kotlin.jvm.internal.Reflection;

import kotlin.ranges.RangesKt;

import viewpager.PreviewPageCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class OutboundPhotoPreviewFragment extends BaseFragment {
    public static final int $stable;

    /**
     * Set in onCreateView and cleared in onDestroyView; every reader checks it with checkNotNull,
     * so a call outside that window throws instead of touching a stale view.
     */
    public FragmentOutboundPhotoPreviewBinding binding;

    /**
     * Holds the navigation arguments, parsed on the first getValue call rather than at
     * construction.
     */
    public final NavArgsLazy args$delegate;

    static {
        $stable = 0;
    }

    public OutboundPhotoPreviewFragment() {
        // The supplier calls requireArguments only when the arguments are first read, so a
        // fragment built without a bundle fails in onViewCreated, not here.
        this.args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OutboundPhotoPreviewFragmentArgs.class), () -> requireArguments());
    }

    /**
     * Index is zero-based and the text is one-based: index 0 of 5 shows "1 / 5".
     */
    public final void updateIndicator(int index, int total) {
        FragmentOutboundPhotoPreviewBinding fragmentOutboundPhotoPreviewBinding = this.binding;
        Intrinsics.checkNotNull(fragmentOutboundPhotoPreviewBinding);
        ((TextView) fragmentOutboundPhotoPreviewBinding.tvIndicator).setText((index + 1) + " / " + total);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        List<String> urls = ArraysKt.toList(((OutboundPhotoPreviewFragmentArgs) this.args$delegate.getValue()).urls);
        int lastIndex = urls.size() - 1;
        // Caps the requested page at the last index: with 5 URLs a startIndex of 9 becomes 4, and
        // with no URLs lastIndex is -1, so the cap is 0. Only the upper bound is applied.
        int startIndex = RangesKt.coerceAtMost(((OutboundPhotoPreviewFragmentArgs) this.args$delegate.getValue()).startIndex, lastIndex < 0 ? 0 : lastIndex);
        FragmentOutboundPhotoPreviewBinding fragmentOutboundPhotoPreviewBinding = this.binding;
        Intrinsics.checkNotNull(fragmentOutboundPhotoPreviewBinding);
        ((ViewPager2) fragmentOutboundPhotoPreviewBinding.viewPager).setAdapter(new PreviewAdapter(urls));
        FragmentOutboundPhotoPreviewBinding fragmentOutboundPhotoPreviewBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentOutboundPhotoPreviewBinding2);
        ViewPager2 viewPager = (ViewPager2) fragmentOutboundPhotoPreviewBinding2.viewPager;
        // ViewPager2 rejects a page change during a fake drag, so the same exception is raised
        // here before setCurrentItem.
        if (viewPager.isFakeDragging()) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        // False disables the smooth scroll, so the pager opens directly on the start page.
        viewPager.setCurrentItem(startIndex, false);
        // The callback is registered only after the jump, so it is not told about the start page;
        // the indicator is set for it here instead.
        updateIndicator(startIndex, urls.size());
        FragmentOutboundPhotoPreviewBinding fragmentOutboundPhotoPreviewBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentOutboundPhotoPreviewBinding3);
        // registers the page callback on the pager
        ((ViewPager2) fragmentOutboundPhotoPreviewBinding3.viewPager).registerOnPageChangeCallback(new PreviewPageCallback(this, urls));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the parent here; the fragment framework adds the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_outbound_photo_preview, viewGroup, false);
        // id always names the view currently being looked up, so the exception below reports which
        // required child is missing.
        int id = R.id.tvIndicator;
        TextView tvIndicator = (TextView) ViewBindings.findChildViewById(view, R.id.tvIndicator);
        if (tvIndicator != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                FrameLayout root = (FrameLayout) view;
                this.binding = new FragmentOutboundPhotoPreviewBinding(root, tvIndicator, viewPager, 19);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        this.binding = null;
    }
}
