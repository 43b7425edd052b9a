/*
 * Handles a confirm button for dialogs opened from two screens, picking the behaviour by
 * itemIndex. Index 0 expects a HomeFragment and logs the user out. Any other index expects a
 * DepartureFragment and submits that screen's requests. The fragment is cast to the concrete type
 * inside each branch, so the pairing of index and fragment made at construction must match.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrorel.twms.pda.ui.home.HomeFragment;
import com.fenrorel.twms.pda.ui.login.LoginActivity;
import com.fenrorel.twms.pda.ui.outbound.departure.DepartureFragment;

import app.remote.AuthRepository;

import prefs.DeparturePrefs;
import prefs.WarehouseManager;

import android.content.SharedPreferences;

import di.AppContainer;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built with index 0 by the home screen's logout confirmation.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int itemIndex;
    public final BaseFragment homeFragment;

    public ActionDialogListener(BaseFragment fragment, int index) {
        this.itemIndex = index;
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = itemIndex;
        BaseFragment baseFragment = homeFragment;
        switch (index) {
            case 0: {
                // Logout: clear stored session, warehouse and departure data, then return to login.
                HomeFragment fragment = (HomeFragment) baseFragment;
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AuthRepository authRepository = AppContainer.authRepository.getValue();
                // The auth store is cleared before the null checks below, so it is already empty
                // even if one of the later checks throws.
                SharedPreferences.Editor authEditor = AppContainer.getAuthStore().sharedPreferences.edit();
                authEditor.clear();
                authEditor.apply();
                WarehouseManager warehouseManager = AppContainer.warehouseManager;
                if (warehouseManager != null) {
                    warehouseManager.prefs.edit().clear().apply();
                    DeparturePrefs departurePrefs = AppContainer.departurePrefs;
                    if (departurePrefs != null) {
                        SharedPreferences.Editor departureEditor = departurePrefs.prefs.edit();
                        departureEditor.clear();
                        departureEditor.apply();
                        Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the existing activity stack,
                        // so pressing back from the login screen does not return to the home
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        fragment.startActivity(intent);
                        return;
                    } else {
                        // Reached only when the departure preferences were never set up. The
                        // warehouse preferences have already been cleared by then, and the login
                        // screen is not opened.
                        Intrinsics.throwUninitializedPropertyAccessException("departurePrefs");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("warehouseManager");
                    throw null;
                }
            }
            default: {
                DepartureFragment fragment = (DepartureFragment) baseFragment;
                int defaultValue = DepartureFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The outbound id comes from the fragment's lazily created state, which is created
                // on first access if it does not exist yet.
                fragment.getViewModel().submitRequests(fragment.stateLazy.getValue().outboundId);
                return;
            }
        }
    }
}
