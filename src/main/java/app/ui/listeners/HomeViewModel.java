/*
 * Holds the home screen's state as LiveData: the selected warehouse, the loading flag, an error
 * message, and two warehouse lists. pendingItems asks the screen to show the chooser. cachedItems
 * holds the last loaded list. Construction restores the saved warehouse and immediately starts a
 * warehouse refresh job, so the screen shows loading as soon as it opens.
 */
package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.keys.ApiCall;

import app.remote.WarehouseRepository;

import prefs.WarehouseManager;

import di.AppContainer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class HomeViewModel extends ViewModel {

    /**
     * This field initializer runs before the constructor body, so the warehouse repository is fetched before
     * the warehouseManager check.
     */
    public final WarehouseRepository repository = AppContainer.warehouseRepository.getValue();
    public final WarehouseManager warehouseManager;
    public final MutableLiveData warehouse;
    public final MutableLiveData loading;
    public final MutableLiveData errorMessage;
    public final MutableLiveData pendingItems;
    public final MutableLiveData cachedItems;

    public HomeViewModel() {
        WarehouseManager manager = AppContainer.warehouseManager;
        // Creating the view model before the app container sets up the warehouse manager throws
        // here.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("warehouseManager");
            throw null;
        }
        this.warehouseManager = manager;
        this.cachedItems = new MutableLiveData();
        this.warehouse = new MutableLiveData();
        // Loading starts false but is set to true a few lines below, before the refresh job is
        // launched.
        this.loading = new MutableLiveData(Boolean.FALSE);
        this.errorMessage = new MutableLiveData();
        this.pendingItems = new MutableLiveData();

        // The saved warehouse is shown at once, before any network response arrives.
        warehouse.setValue(warehouseManager.getSavedWarehouse());
        loading.setValue(Boolean.TRUE);
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new WarehouseRefreshJob(this, null), 3);
    }
}
