/*
 * Shows the home menu. It displays the signed-in user's name from stored auth preferences, plus
 * the warehouse, inbound, outbound, inventory and goods cards and a logout button. Each of these
 * is wired to a HomeClickListener distinguished by an index. A HomeViewModel, created lazily on
 * first use, supplies warehouse, loading, pendingItems and errorMessage data, which the fragment
 * observes for the life of its view. checkWarehouseSelected gates work on a saved warehouse id.
 * When no id is saved, it either republishes cached items through pendingItems or sets loading and
 * launches a refresh job in the view model's scope.
 */
package com.fenrorel.twms.pda.ui.home;

import app.keys.ApiCall;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.card.MaterialCardView;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.StoreOwnerProvider;
import app.goods.ViewModelStoreProvider;

import di.AppContainer;

import databinding.HomeBinding;

import androidx.lifecycle.LifecycleOwner;

import fragment.ProvideOwner;

import app.ui.listeners.HomeClickListener;
import app.ui.listeners.HomeStateObserver;
import app.ui.listeners.HomeViewModel;
import app.ui.listeners.WarehouseRefreshJob;

import java.util.Collection;
import java.util.List;

import kotlin.LazyKt;

import kotlin.Lazy;

import observer.ObserverAdapter;

import base.BaseFragment;

import kotlin.jvm.internal.Reflection;


import prefs.WarehouseManager;

public final class HomeFragment extends BaseFragment {
   public static final int STABILITY = 0;
   public static final int DEFAULT_VALUE = 0;
   /**
    * Non-null only between onCreateView and onDestroyView; every use goes through checkNotNull.
    */
   public HomeBinding binding;
   /**
    * Read only through getViewModel, so every caller shares the single instance resolved on first
    * access.
    */
   public final ViewModelLazy viewModel;

   public HomeFragment() {
      ProvideOwner ownerProducer = new ProvideOwner(2, this);
      // Unlike the goods screen, this uses Kotlin's default lazy mode, which is synchronized. The
      // resolved owner is then shared by the store, extras and factory providers.
      Lazy owner = LazyKt.lazy(new StoreOwnerProvider(ownerProducer, 1));
      viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new ViewModelStoreProvider(owner, 1), new CreationExtrasProvider(owner, 1),
            new DefaultFactoryProvider(this, owner, 1));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Not attached to group here; the fragment manager adds the returned view itself.
      View view = inflater.inflate(com.fenrorel.twms.pda.R.layout.fragment_home, group, false);
      // id tracks the view currently being looked up, so a failure reports its name. For example,
      // if the four cards are found but cardWarehouse is not, the exception names cardWarehouse.
      int id = com.fenrorel.twms.pda.R.id.btnLogout;
      ImageButton logoutButton = (ImageButton) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.btnLogout);
      if (logoutButton != null) {
         id = com.fenrorel.twms.pda.R.id.cardGoods;
         MaterialCardView cardGoods = (MaterialCardView) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.cardGoods);
         if (cardGoods != null) {
            id = com.fenrorel.twms.pda.R.id.cardInbound;
            MaterialCardView cardInbound = (MaterialCardView) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.cardInbound);
            if (cardInbound != null) {
               id = com.fenrorel.twms.pda.R.id.cardInventory;
               MaterialCardView cardInventory = (MaterialCardView) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.cardInventory);
               if (cardInventory != null) {
                  id = com.fenrorel.twms.pda.R.id.cardOutbound;
                  MaterialCardView cardOutbound = (MaterialCardView) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.cardOutbound);
                  if (cardOutbound != null) {
                     id = com.fenrorel.twms.pda.R.id.cardWarehouse;
                     MaterialCardView cardWarehouse = (MaterialCardView) ViewBindings.findChildViewById(view,
                           com.fenrorel.twms.pda.R.id.cardWarehouse);
                     if (cardWarehouse != null) {
                        id = com.fenrorel.twms.pda.R.id.progressWarehouse;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view,
                              com.fenrorel.twms.pda.R.id.progressWarehouse);
                        if (progress != null) {
                           id = com.fenrorel.twms.pda.R.id.tvUserName;
                           TextView userName = (TextView) ViewBindings.findChildViewById(view, com.fenrorel.twms.pda.R.id.tvUserName);
                           if (userName != null) {
                              id = com.fenrorel.twms.pda.R.id.tvWarehouseArrow;
                              TextView warehouseArrow = (TextView) ViewBindings.findChildViewById(view,
                                    com.fenrorel.twms.pda.R.id.tvWarehouseArrow);
                              if (warehouseArrow != null) {
                                 id = com.fenrorel.twms.pda.R.id.tvWarehouseName;
                                 TextView warehouseName = (TextView) ViewBindings.findChildViewById(view,
                                       com.fenrorel.twms.pda.R.id.tvWarehouseName);
                                 if (warehouseName != null) {
                                    LinearLayout root;
                                    // The root of fragment_home must be a LinearLayout, or this
                                    // cast throws ClassCastException.
                                    binding = new HomeBinding(root = (LinearLayout) view, logoutButton, cardGoods,
                                          cardInbound, cardInventory, cardOutbound, cardWarehouse, progress, userName,
                                          warehouseArrow, warehouseName);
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

      // Reached only if one of the ten lookups above returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      HomeBinding userBinding = binding;
      Intrinsics.checkNotNull(userBinding);
      // Reads the stored user name from the auth store's SharedPreferences. A missing key gives
      // null, which is shown as an empty name.
      String storedName = AppContainer.getAuthStore().sharedPreferences.getString("username", null);
      String name = storedName == null ? "" : storedName;
      userBinding.tvUserName.setText(name);
      HomeBinding warehouseBinding = binding;
      Intrinsics.checkNotNull(warehouseBinding);
      // The six listeners share one class and differ only in the index passed with this fragment:
      // 0 for the warehouse card through 5 for logout.
      HomeClickListener warehouseClick = new HomeClickListener(this, 0);
      warehouseBinding.cardWarehouse.setOnClickListener(warehouseClick);
      HomeBinding inboundBinding = binding;
      Intrinsics.checkNotNull(inboundBinding);
      HomeClickListener inboundClick = new HomeClickListener(this, 1);
      inboundBinding.cardInbound.setOnClickListener(inboundClick);
      HomeBinding outboundBinding = binding;
      Intrinsics.checkNotNull(outboundBinding);
      HomeClickListener outboundClick = new HomeClickListener(this, 2);
      outboundBinding.cardOutbound.setOnClickListener(outboundClick);
      HomeBinding inventoryBinding = binding;
      Intrinsics.checkNotNull(inventoryBinding);
      HomeClickListener inventoryClick = new HomeClickListener(this, 3);
      inventoryBinding.cardInventory.setOnClickListener(inventoryClick);
      HomeBinding goodsBinding = binding;
      Intrinsics.checkNotNull(goodsBinding);
      HomeClickListener goodsClick = new HomeClickListener(this, 4);
      goodsBinding.cardGoods.setOnClickListener(goodsClick);
      HomeBinding logoutBinding = binding;
      Intrinsics.checkNotNull(logoutBinding);
      HomeClickListener logoutClick = new HomeClickListener(this, 5);
      logoutBinding.btnLogout.setOnClickListener(logoutClick);
      HomeViewModel stateViewModel = getViewModel();
      LifecycleOwner stateOwner = getViewLifecycleOwner();
      HomeStateObserver stateObserver = new HomeStateObserver(this, 0);
      ObserverAdapter stateLambda = new ObserverAdapter(3, stateObserver);
      // All four observers use the view lifecycle owner. They stop receiving updates when the view
      // is destroyed and binding is cleared, and re-creating the view registers a fresh set.
      stateViewModel.warehouse.observe(stateOwner, stateLambda);
      HomeViewModel loadingViewModel = getViewModel();
      LifecycleOwner loadingOwner = getViewLifecycleOwner();
      HomeStateObserver loadingObserver = new HomeStateObserver(this, 1);
      ObserverAdapter loadingLambda = new ObserverAdapter(3, loadingObserver);
      loadingViewModel.loading.observe(loadingOwner, loadingLambda);
      HomeViewModel pendingViewModel = getViewModel();
      LifecycleOwner pendingOwner = getViewLifecycleOwner();
      HomeStateObserver pendingObserver = new HomeStateObserver(this, 2);
      ObserverAdapter pendingLambda = new ObserverAdapter(3, pendingObserver);
      pendingViewModel.pendingItems.observe(pendingOwner, pendingLambda);
      HomeViewModel errorViewModel = getViewModel();
      LifecycleOwner errorOwner = getViewLifecycleOwner();
      HomeStateObserver errorObserver = new HomeStateObserver(this, 3);
      ObserverAdapter errorLambda = new ObserverAdapter(3, errorObserver);
      errorViewModel.errorMessage.observe(errorOwner, errorLambda);
   }

   // Returns true when a warehouse is selected; otherwise prompts for one and offers the warehouse list.
   public final boolean checkWarehouseSelected() {
      // Read from a static field of AppContainer; if it was never set, this throws rather than
      // returning a default.
      WarehouseManager warehouseManager = AppContainer.warehouseManager;
      if (warehouseManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("warehouseManager");
         throw null;
      }
      // -1 is both the default for a missing key and a stored value meaning no warehouse. A saved
      // id of 7 returns true at once, while an absent key or a stored -1 falls through to the
      // prompt.
      if (warehouseManager.prefs.getLong("warehouse_id", -1L) != -1L) {
         return true;
      }
      // The hint is shown on every call that finds no warehouse.
      Toast.makeText(requireContext(), com.fenrorel.twms.pda.R.string.warehouse_select_hint, Toast.LENGTH_SHORT).show();
      HomeViewModel homeViewModel = getViewModel();
      // The cast requires cachedItems to hold a List or null.
      Collection cached = (List) homeViewModel.cachedItems.getValue();
      // A non-empty cache is republished through pendingItems without any network work. An empty
      // or absent cache goes to the refresh path instead.
      if (cached != null && !cached.isEmpty()) {
         homeViewModel.pendingItems.setValue(cached);
      } else {
         // loading is set to true before the job is launched, so its observer sees loading begin
         // ahead of any result from the job.
         homeViewModel.loading.setValue(Boolean.TRUE);
         // The job runs in the view model's scope, so it is tied to the view model rather than to
         // this fragment's view and keeps running if the view is destroyed.
         ApiCall.launch(ViewModelKt.getViewModelScope(homeViewModel), null, new WarehouseRefreshJob(homeViewModel, null), 3);
      }
      // Both the cached and the refresh branch return false, so the caller must not proceed until
      // a warehouse has been saved.
      return false;
   }

   public final HomeViewModel getViewModel() {
      // The first call resolves the lazy view model; later calls return the same instance.
      return (HomeViewModel) viewModel.getValue();
   }

   @Override
   public final void onDestroyView() {
      // Marks the base view teardown as done.
      super.onDestroyView();
      // After this, any code that reads binding fails its checkNotNull until onCreateView runs
      // again.
      binding = null;
   }
}
