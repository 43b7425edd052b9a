/*
 * Shows an inventory list in a RecyclerView, with a search field, a search button,
 * swipe-to-refresh and barcode scan input, all driven by a lazily resolved InventoryViewModel.
 * onCreateView inflates the layout and captures its child views into binding. onViewCreated then
 * builds the adapter, attaches the listeners and observes the view model's busy and state LiveData
 * against the view lifecycle. Typed queries (search) and scanned codes (onBarcodeScanned) both end
 * in InventoryViewModel.search. binding is non-null only between onCreateView and onDestroyView,
 * so every method that reads it must run inside that window.
 */
package com.fenrorel.twms.pda.ui.inventory;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import app.goods.SearchClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrorel.twms.pda.R;

import observer.ObserverAdapter;

import base.BaseFragment;

import inventory.list.InventoryAdapter;
import inventory.list.InventoryObserver;
import inventory.list.InventoryViewModel;

import databinding.FragmentInventoryBinding;

import kotlin.jvm.internal.Reflection;

import callbacks.RefreshListener;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.ScanEditorActionListener;
import app.goods.StoreOwnerProvider;
import app.goods.ViewModelStoreProvider;

import fragment.ProvideOwner;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import scan.ScanEvent;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class InventoryFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; each reader re-checks it with checkNotNull
     * instead of caching it.
     */
    public FragmentInventoryBinding binding;
    public InventoryAdapter adapter;
    /**
     * The view model is resolved on the first getValue call, in onViewCreated, and every later
     * getValue returns that same instance.
     */
    public final ViewModelLazy viewModel;

    public InventoryFragment() {
        ProvideOwner owner = new ProvideOwner(6, this);
        // LazyThreadSafetyMode.NONE adds no synchronization; this producer is read only through
        // the three providers built in the next line.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(owner, 4));
        // The store, creation extras and default factory all draw on the same ownerProducer, so
        // they resolve against one owner.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InventoryViewModel.class), new ViewModelStoreProvider(ownerProducer, 4), new CreationExtrasProvider(ownerProducer, 4), new DefaultFactoryProvider(this, ownerProducer, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_inventory, container, false);
        // id always holds the view being looked up, so the exception below can name the first one
        // missing; for example, if etSearch is absent, id stays R.id.etSearch.
        int id = R.id.btnSearch;
        MaterialButton btnSearch = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSearch);
        if (btnSearch != null) {
            id = R.id.etSearch;
            TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSearch);
            if (etSearch != null) {
                id = R.id.layoutEmpty;
                LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutEmpty);
                if (layoutEmpty != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.rvInventory;
                        RecyclerView rvInventory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvInventory);
                        if (rvInventory != null) {
                            id = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                // The RecyclerView found as rvInventory is stored in the binding's
                                // recyclerView field, which is the name onViewCreated reads.
                                this.binding = new FragmentInventoryBinding((LinearLayout) view, btnSearch, etSearch, layoutEmpty, progressBar, rvInventory, swipeRefresh, 1);
                                LinearLayout root = (LinearLayout) view;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first getValue here creates or fetches the view model before any listener or
        // observer can use it.
        bindViewModel((InventoryViewModel) this.viewModel.getValue());
        // DIFF_CALLBACK is what the adapter uses to compare old and new list items.
        InventoryAdapter listAdapter = new InventoryAdapter(InventoryAdapter.DIFF_CALLBACK);
        this.adapter = listAdapter;
        FragmentInventoryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        // fails early when the fragment is not attached
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentInventoryBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        InventoryAdapter inventoryAdapter = this.adapter;
        // The field was assigned a few lines above, so this branch cannot trigger here.
        if (inventoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        binding2.recyclerView.setAdapter(inventoryAdapter);
        FragmentInventoryBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.btnSearch.setOnClickListener(new SearchClickListener(6, this));
        FragmentInventoryBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.etSearch.setOnEditorActionListener(new ScanEditorActionListener(this, 2));
        FragmentInventoryBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.swipeRefresh.setOnRefreshListener(new RefreshListener(6, this));
        ((InventoryViewModel) this.viewModel.getValue()).busy.observe(getViewLifecycleOwner(), new ObserverAdapter(6, new InventoryObserver(this, 0)));
        ((InventoryViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new ObserverAdapter(6, new InventoryObserver(this, 1)));
    }

    @Override
    public final void onBarcodeScanned(ScanEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FragmentInventoryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Putting the code in the field means a later search() sends the same text again.
        binding.etSearch.setText(event.code);
        InventoryViewModel.search((InventoryViewModel) this.viewModel.getValue(), event.code);
        // setScanEvent receives null only after the code has been passed to search.
        setScanEvent(null);
    }

    public final void search() {
        FragmentInventoryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Editable text = binding.etSearch.getText();
        // getText can return null; that case and an empty field both reach search as "".
        String query = text != null ? text.toString() : null;
        InventoryViewModel.search((InventoryViewModel) this.viewModel.getValue(), query == null ? "" : query);
    }

    /**
     * Dropping binding releases the view references. A later onScan or search would then fail its
     * non-null check. The base teardown runs first, as the framework's lifecycle check requires.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
