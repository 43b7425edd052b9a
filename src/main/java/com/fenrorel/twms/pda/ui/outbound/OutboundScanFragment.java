/*
 * Lists outbound orders on a scanner screen and finds one by a typed or scanned order code.
 * onCreateView builds the binding from required child views. onViewCreated creates the list
 * adapter, then wires the search and retry buttons, the keyboard action and the status chip group
 * to the view model, observes its items, busy, error and selectedId values for the view's
 * lifetime, and finally calls loadData. bindItems turns loaded PdaOutboundItem objects into
 * OrderItem rows and switches between the list and empty layouts. onBarcodeScanned puts the
 * scanned code in the input, selects a matching loaded order, and otherwise marks the model busy
 * and starts a lookup job in the view model's scope.
 */
package com.fenrorel.twms.pda.ui.outbound;

import androidx.recyclerview.widget.ListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import order.OrderAdapter;
import order.OrderItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.PdaOutboundItem;

import app.keys.ApiCall;

import databinding.OutboundScanBinding;

import kotlin.Lazy;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.CheckedChangeListener;

import observer.ObserverAdapter;

import app.outbound.LoadOutboundIdJob;
import app.outbound.OutboundScanViewModel;
import app.outbound.ScanStateHandler;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.ScanEditorActionListener;
import app.goods.StoreOwnerProvider;
import app.goods.ViewModelStoreProvider;

import kotlin.jvm.internal.Reflection;

import scan.ScanEvent;

import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class OutboundScanFragment extends BaseFragment {
    public static final int $stable;

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through checkNotNull
     * and throws outside that window.
     */
    public OutboundScanBinding binding;

    /**
     * The view model is created on the first getViewModel call, not in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Assigned in onViewCreated; bindItems or any other read before that throws
     * UninitializedPropertyAccessException.
     */
    public OrderAdapter adapter;

    static {
        $stable = 0;
    }

    public OutboundScanFragment() {
        // The owner producer returns this fragment, so the view model store is resolved lazily
        // from the fragment itself.
        final Function0 producer = () -> this;
        final Lazy lazy = LazyKt.lazy(new StoreOwnerProvider(producer, 6));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OutboundScanViewModel.class), new ViewModelStoreProvider(lazy, 6), new CreationExtrasProvider(lazy, 6), new DefaultFactoryProvider(this, lazy, 6));
    }

    public final OutboundScanViewModel getViewModel() {
        return (OutboundScanViewModel) viewModel$delegate.getValue();
    }

    /**
     * Maps each PdaOutboundItem field by field into an OrderItem, in the same order, and shows the
     * result; the input list is not changed.
     */
    public static final void bindItems(OutboundScanFragment fragment, final List<PdaOutboundItem> pdaItems) {
        // Pre-sizes the list to the source size when it is a collection, otherwise to 10.
        final List<OrderItem> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(pdaItems, 10));
        Iterator iterator = pdaItems.iterator();

        while (iterator.hasNext()) {
            final PdaOutboundItem item = (PdaOutboundItem) iterator.next();
            list.add(new OrderItem(item.getId(), item.getCode(), item.getStatus(), item.getStatusName(), item.getShipperName(), item.getWarehouseName(), item.getTotalItems(), item.getTotalQuantity(), item.getCreateTime()));
        }

        // Reached only after onViewCreated has created the adapter; an earlier call throws here.
        ListAdapter listAdapter = fragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            // submitList hands the new rows to the ListAdapter, which updates the RecyclerView
            // from them.
            listAdapter.submitList(list);
            OutboundScanBinding scanBinding = fragment.binding;
            Intrinsics.checkNotNull(scanBinding);
            int visibility;
            // An empty result hides the list entirely.
            if (!list.isEmpty()) visibility = View.VISIBLE;
            else visibility = View.GONE;

            scanBinding.recyclerView.setVisibility(visibility);
            scanBinding = fragment.binding;
            Intrinsics.checkNotNull(scanBinding);
            // The empty layout is the inverse of the list: with 0 items the RecyclerView is GONE
            // and layoutEmpty is VISIBLE, with 3 items the reverse.
            if (list.isEmpty()) visibility = View.VISIBLE;
            else visibility = View.GONE;
            scanBinding.layoutEmpty.setVisibility(visibility);
            // A successful item update always hides any earlier error layout.
            scanBinding.layoutError.setVisibility(View.GONE);
        }
    }

    /** btnSearch: the typed order number, as the keyboard's Go does. */
    public final void search() {
        // A null Editable becomes an empty string, so the view model always receives a non-null
        // query.
        CharSequence text = binding.etScanInput.getText();
        getViewModel().search(text != null ? text.toString() : "");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindViewModel(getViewModel());
        observeUnauthorized(getViewModel().unauthorized);
        // Created before the RecyclerView setup below, which reads the field and would throw if it
        // were still unset.
        adapter = new OrderAdapter(new ScanStateHandler(this, 4));
        OutboundScanBinding fragmentOutboundScanBinding = binding;
        Intrinsics.checkNotNull(fragmentOutboundScanBinding);
        requireContext();
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        fragmentOutboundScanBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        fragmentOutboundScanBinding = binding;
        Intrinsics.checkNotNull(fragmentOutboundScanBinding);
        OrderAdapter getAdapter = adapter;
        if (getAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            fragmentOutboundScanBinding.recyclerView.setAdapter(getAdapter);
            fragmentOutboundScanBinding = binding;
            Intrinsics.checkNotNull(fragmentOutboundScanBinding);
            fragmentOutboundScanBinding.btnSearch.setOnClickListener(new app.goods.SearchClickListener(7, this));
            // Retry only asks the view model to reload.
            fragmentOutboundScanBinding.btnRetry.setOnClickListener(v -> getViewModel().reload());
            fragmentOutboundScanBinding = binding;
            Intrinsics.checkNotNull(fragmentOutboundScanBinding);
            // The keyboard action on the input goes through a separate listener from the search
            // button.
            fragmentOutboundScanBinding.etScanInput.setOnEditorActionListener(new ScanEditorActionListener(this, 4));
            fragmentOutboundScanBinding = binding;
            Intrinsics.checkNotNull(fragmentOutboundScanBinding);
            fragmentOutboundScanBinding.chipGroupStatus.setOnCheckedStateChangeListener(new CheckedChangeListener(7, this));
            // Observers are tied to the view lifecycle owner, so they stop when the view is
            // destroyed and the binding is null.
            getViewModel().items.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new ScanStateHandler(this, 0)));
            getViewModel().busy.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new ScanStateHandler(this, 1)));
            getViewModel().error.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new ScanStateHandler(this, 2)));
            getViewModel().selectedId.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new ScanStateHandler(this, 3)));
            // Called last, once the adapter, listeners and every observer are in place.
            getViewModel().loadData();
        }
    }

    @Override
    public final void onBarcodeScanned(ScanEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        OutboundScanBinding fragmentOutboundScanBinding = binding;
        Intrinsics.checkNotNull(fragmentOutboundScanBinding);
        // Shows the scanned code in the input field, so a later search uses the same text.
        fragmentOutboundScanBinding.etScanInput.setText(event.code);
        OutboundScanViewModel getViewModel = getViewModel();
        String code = event.code;
        // A null code fails here with an exception before any lookup.
        Intrinsics.checkNotNullParameter(code, "code");

        // Empty or whitespace-only codes only set an alert message; no selection or request
        // happens.
        if (StringsKt.isBlank(code)) {
            getViewModel.mutableAlert.setValue("请输入单号");
        } else {
            // Before the first load the items value may be null; it is treated as an empty list,
            // so the scan falls through to the remote lookup.
            Iterable itemList = (List) getViewModel().items.getValue();
            if (itemList == null) {
                itemList = EmptyList.INSTANCE;
            }

            Iterator iterator = itemList.iterator();
            PdaOutboundItem item = null;

            // first loaded order whose code matches the scanned one
            while (iterator.hasNext()) {
                PdaOutboundItem candidate = (PdaOutboundItem) iterator.next();
                // Exact, case-sensitive match on the order code; if two loaded orders share a
                // code, the first in list order is taken.
                if (Intrinsics.areEqual(candidate.getCode(), code)) {
                    item = candidate;
                    break;
                }
            }

            PdaOutboundItem pdaItem = item;
            // A match already in the list only sets selectedId, which the selectedId observer
            // registered in onViewCreated receives; no network call is made.
            if (pdaItem != null) getViewModel.selectedId.setValue(pdaItem.getId());
            else {
                // Busy is set before the job is launched, so the busy observer sees it before any
                // result from the job.
                getViewModel.mutableBusy.setValue(Boolean.TRUE);
                // The lookup runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                ApiCall.launch(ViewModelKt.getViewModelScope(getViewModel), null, new LoadOutboundIdJob(getViewModel, code, null), 3);
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the parent here; the fragment framework adds the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_outbound_scan, viewGroup, false);
        // id always holds the view currently being looked up, so a missing child is reported by
        // its resource name; the chain stops at the first one not found.
        int id = R.id.btnRetry;
        MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnRetry);
        if (btnRetry != null) {
            id = R.id.btnSearch;
            MaterialButton btnSearch = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSearch);
            if (btnSearch != null) {
                id = R.id.chipAll;
                Chip chipAll = (Chip) ViewBindings.findChildViewById(view, R.id.chipAll);
                if (chipAll != null) {
                    id = R.id.chipApproved;
                    Chip chipApproved = (Chip) ViewBindings.findChildViewById(view, R.id.chipApproved);
                    if (chipApproved != null) {
                        id = R.id.chipCancelled;
                        Chip chipCancelled = (Chip) ViewBindings.findChildViewById(view, R.id.chipCancelled);
                        if (chipCancelled != null) {
                            id = R.id.chipDraft;
                            Chip chipDraft = (Chip) ViewBindings.findChildViewById(view, R.id.chipDraft);
                            if (chipDraft != null) {
                                id = R.id.chipGroupStatus;
                                ChipGroup chipGroupStatus = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroupStatus);
                                if (chipGroupStatus != null) {
                                    id = R.id.chipPending;
                                    Chip chipPending = (Chip) ViewBindings.findChildViewById(view, R.id.chipPending);
                                    if (chipPending != null) {
                                        id = R.id.chipShipped;
                                        Chip chipShipped = (Chip) ViewBindings.findChildViewById(view, R.id.chipShipped);
                                        if (chipShipped != null) {
                                            id = R.id.etScanInput;
                                            TextInputEditText etScanInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                    R.id.etScanInput);
                                            if (etScanInput != null) {
                                                id = R.id.layoutEmpty;
                                                LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.layoutEmpty);
                                                if (layoutEmpty != null) {
                                                    id = R.id.layoutError;
                                                    LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.layoutError);
                                                    if (layoutError != null) {
                                                        id = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                                R.id.progressBar);
                                                        if (progressBar != null) {
                                                            id = R.id.recyclerView;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                    R.id.recyclerView);
                                                            if (recyclerView != null) {
                                                                id = R.id.tvError;
                                                                TextView tvError = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvError);
                                                                if (tvError != null) {
                                                                    // The layout root must be a LinearLayout for this
                                                                    // cast to succeed.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    this.binding = new OutboundScanBinding(root,
                                                                            btnRetry, btnSearch, chipAll, chipApproved,
                                                                            chipCancelled, chipDraft, chipGroupStatus,
                                                                            chipPending, chipShipped, etScanInput,
                                                                            layoutEmpty, layoutError, progressBar,
                                                                            recyclerView, tvError);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed views while the fragment instance lives on.
        this.binding = null;
    }
}
