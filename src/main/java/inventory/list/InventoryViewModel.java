package inventory.list;

import androidx.lifecycle.g0_2;

import app.keys.ApiCall;

import app.remote.StockApi;

import di.AppContainer;

import order.OrderViewModel;

import state.InventoryState;

public final class InventoryViewModel extends OrderViewModel {
    public final StockApi repository = (StockApi) AppContainer.stockApiLazy.getValue();
    public final g0_2 mutableState;
    public final g0_2 state;

    public InventoryViewModel() {
        InventoryState initialState = InventoryState.INITIAL;
        mutableState = new g0_2(initialState);
        this.state = mutableState;
    }

    public static void search(InventoryViewModel viewModel, String keyword) {
        ApiCall.checkNotNullParameter("keyword", keyword);
        viewModel.mutableBusy.f(true);

        ApiCall.launch(ApiCall.getViewModelScope(viewModel), null, new SearchCoroutine(1, keyword, viewModel, null), 3);
    }
}
