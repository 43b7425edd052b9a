/*
 * Holds inventory search state for the UI. The repository comes from the app container and state
 * starts as an empty list. search raises the busy flag, then launches the search coroutine in the
 * view model's own scope.
 */
package inventory.list;

import androidx.lifecycle.MutableLiveData;

import app.keys.ApiCall;

import app.remote.InventoryRepository;

import di.AppContainer;

import order.BaseViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class InventoryViewModel extends BaseViewModel {
    public final InventoryRepository repository = AppContainer.inventoryRepository.getValue();
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public InventoryViewModel() {
        java.util.List initialState = CollectionsKt.emptyList();
        mutableState = new MutableLiveData(initialState);
        // state is the very same object as mutableState, exposed for observers.
        this.state = mutableState;
    }

    public static void search(InventoryViewModel viewModel, String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // setValue must run on the main thread, so search must be called from it. Busy is set
        // before the launch, so the loading signal comes before any result.
        viewModel.mutableBusy.setValue(true);

        ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new SearchCoroutine(1, keyword, viewModel, null), 3);
    }
}
