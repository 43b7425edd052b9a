/*
 * Runs a keyword search for goods. Typed text or a scanned code goes to a KeywordSearchViewModel,
 * and the fragment observes that model's busy and items data for as long as its view lives.
 * onCreateView builds the binding from the inflated layout. onViewCreated then sets up the list,
 * the button, the editor-action and pull-to-refresh listeners and the two observers, and
 * onDestroyView drops the binding again. The view model is resolved once per fragment instance
 * through the lazy field, while the adapter and binding are rebuilt with each new view. search and
 * onBarcodeScanned read the binding, so they only work while a view exists.
 */
package com.fenrorel.twms.pda.ui.goods;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import app.goods.SearchClickListener;
import com.google.android.material.textfield.TextInputEditText;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.GoodsAdapter;
import app.goods.GoodsFragmentObserver;
import app.goods.KeywordSearchViewModel;
import app.goods.StoreOwnerProvider;
import app.goods.ScanEditorActionListener;
import app.goods.ViewModelStoreProvider;

import callbacks.RefreshListener;

import databinding.FragmentInventoryBinding;

import scan.ScanEvent;

import fragment.ProvideOwner;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import observer.ObserverAdapter;

import order.BaseViewModel;
import order.DiffCallback;
import base.BaseFragment;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Goods search screen with a keyword box, a search button, scan input and a swipe-to-refresh list.
 * The binding exists only between onCreateView and onDestroyView.
 */
public final class GoodsFragment extends BaseFragment {
   public static final int STABILITY = 0;
   public FragmentInventoryBinding binding;
   /**
    * Replaced by a fresh adapter on every onViewCreated, so it always belongs to the RecyclerView
    * of the current view.
    */
   public GoodsAdapter adapter;
   /**
    * Resolved on its first getValue call; every later getValue in this class returns that same
    * view model instance.
    */
   public final ViewModelLazy viewModel;

   public GoodsFragment() {
      // The owner Lazy uses LazyThreadSafetyMode.NONE, so it has no locking and relies on never
      // being initialized from two threads at once. The store, extras and factory providers share
      // it, so all three resolve against the same owner.
      ProvideOwner ownerProducer = new ProvideOwner(1, this);
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer, 0));
      viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KeywordSearchViewModel.class),
            new ViewModelStoreProvider(owner, 0), new CreationExtrasProvider(owner, 0),
            new DefaultFactoryProvider(this, owner, 0));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned view itself; the
      // container only supplies layout parameters.
      View view = inflater.inflate(com.fenrorel.twms.pda.R.layout.fragment_goods, group, false);
      // id is set to each view's ID just before that view is looked up. When a lookup returns
      // null, id still names the missing view. For example, if btnSearch is found but etSearch is
      // not, id is etSearch and the exception below reports that resource name.
      int id = com.fenrorel.twms.pda.R.id.btnSearch;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.btnSearch);
      if (button != null) {
         id = com.fenrorel.twms.pda.R.id.etSearch;
         TextInputEditText text = (TextInputEditText) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.etSearch);
         if (text != null) {
            id = com.fenrorel.twms.pda.R.id.layoutEmpty;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.layoutEmpty);
            if (emptyLayout != null) {
               id = com.fenrorel.twms.pda.R.id.progressBar;
               ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.progressBar);
               if (bar != null) {
                  id = com.fenrorel.twms.pda.R.id.rvGoods;
                  RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.rvGoods);
                  if (recycler != null) {
                     id = com.fenrorel.twms.pda.R.id.swipeRefresh;
                     SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                           com.fenrorel.twms.pda.R.id.swipeRefresh);
                     if (refreshLayout != null) {
                        LinearLayout root;
                        // The cast requires the root of fragment_goods to be a LinearLayout; any
                        // other root type throws ClassCastException here.
                        binding = new FragmentInventoryBinding(root = (LinearLayout) view, button, text, emptyLayout, bar,
                              recycler, refreshLayout, 0);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups above returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      ViewModelLazy viewModelLazy = this.viewModel;
      // bindViewModel runs before the adapter and the listeners are set up, so it sees the view
      // model before any search can be started from this view.
      bindViewModel((KeywordSearchViewModel) viewModelLazy.getValue());
      DiffCallback diffCallback = GoodsAdapter.DIFF_CALLBACK;
      this.adapter = new GoodsAdapter(diffCallback);
      FragmentInventoryBinding listBinding = binding;
      Intrinsics.checkNotNull(listBinding);
      requireContext();
      // requireContext throws IllegalStateException if the fragment is not attached; here it is,
      // because onViewCreated follows onCreateView.
      LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
      listBinding.recyclerView.setLayoutManager(layoutManager);
      FragmentInventoryBinding adapterBinding = binding;
      Intrinsics.checkNotNull(adapterBinding);
      GoodsAdapter goodsAdapter = this.adapter;
      if (goodsAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      adapterBinding.recyclerView.setAdapter(goodsAdapter);
      FragmentInventoryBinding buttonBinding = binding;
      Intrinsics.checkNotNull(buttonBinding);
      // The button, editor-action and refresh listeners each receive this fragment, so they can
      // call back into it while its view exists.
      SearchClickListener searchClick = new SearchClickListener(4, this);
      buttonBinding.btnSearch.setOnClickListener(searchClick);
      FragmentInventoryBinding inputBinding = binding;
      Intrinsics.checkNotNull(inputBinding);
      ScanEditorActionListener editorListener = new ScanEditorActionListener(this, 0);
      inputBinding.etSearch.setOnEditorActionListener(editorListener);
      FragmentInventoryBinding refreshBinding = binding;
      Intrinsics.checkNotNull(refreshBinding);
      RefreshListener refreshListener = new RefreshListener(3, this);
      refreshBinding.swipeRefresh.setOnRefreshListener(refreshListener);
      BaseViewModel baseViewModel = (KeywordSearchViewModel) viewModelLazy.getValue();
      LifecycleOwner errorOwner = getViewLifecycleOwner();
      GoodsFragmentObserver errorObserver = new GoodsFragmentObserver(this, 0);
      ObserverAdapter errorLambda = new ObserverAdapter(2, errorObserver);
      // The observers are tied to the view lifecycle owner. Updates therefore stop at
      // onDestroyView, before binding is set to null, and observers from an earlier view are
      // removed when that view is destroyed.
      baseViewModel.busy.observe(errorOwner, errorLambda);
      KeywordSearchViewModel goodsViewModel = (KeywordSearchViewModel) viewModelLazy.getValue();
      LifecycleOwner toastOwner = getViewLifecycleOwner();
      GoodsFragmentObserver toastObserver = new GoodsFragmentObserver(this, 1);
      ObserverAdapter toastLambda = new ObserverAdapter(2, toastObserver);
      goodsViewModel.items.observe(toastOwner, toastLambda);
   }

   public final void search() {
      FragmentInventoryBinding listBinding = binding;
      Intrinsics.checkNotNull(listBinding);
      Editable text = listBinding.etSearch.getText();
      String keyword;
      if (text != null) {
         keyword = text.toString();
      } else {
         keyword = null;
      }
      // A missing Editable becomes the empty string, so the view model never receives a null
      // query. An empty box also searches with "".
      String query = keyword == null ? "" : keyword;
      KeywordSearchViewModel.search((KeywordSearchViewModel) viewModel.getValue(), query);
   }

   // Puts the scanned code into the search box and searches for it.
   @Override
   public final void onBarcodeScanned(ScanEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      FragmentInventoryBinding listBinding = binding;
      Intrinsics.checkNotNull(listBinding);
      TextView searchInput = listBinding.etSearch;
      String code = event.code;
      searchInput.setText(code);
      // The scanned code is searched directly rather than read back from the box, so the query is
      // exactly event.code.
      KeywordSearchViewModel.search((KeywordSearchViewModel) viewModel.getValue(), code);
      // setScanEvent(null) is only called after the search has been issued.
      setScanEvent(null);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Once this is null, a later search or onBarcodeScanned call fails at checkNotNull with a
      // NullPointerException.
      binding = null;
   }
}
