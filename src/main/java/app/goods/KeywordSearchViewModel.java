package app.goods;

import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;

import app.remote.ItemApi;

import di.AppContainer;

import order.OrderViewModel;

/**
 * Searches goods by keyword and keeps the results in items.
 */
public final class KeywordSearchViewModel extends OrderViewModel {

    public final ItemApi itemApi;

    public final MutableLiveData mutableItems;

    public final MutableLiveData items;

    public KeywordSearchViewModel() {
        Object value = AppContainer.itemApi.getValue();
        this.itemApi = (ItemApi) value;
        EmptyList emptyList = EmptyList.INSTANCE;
        // items and mutableItems hold the same object, and both start with o_2.c.
        MutableLiveData itemsData = new MutableLiveData(emptyList);
        this.mutableItems = itemsData;
        this.items = itemsData;
    }

    public static void search(KeywordSearchViewModel viewModel, String keyword) {
        viewModel.getClass();
        r3.a_2.C("keyword", keyword);
        Boolean value = Boolean.TRUE;
        // Loading is set to true before the search is launched, so the progress shows at once.
        viewModel.busy.setValue(value);
        // Runs the search in the view model's coroutine scope.
        r3.a_2.P1(r3.a_2.z1(viewModel), null, new SearchCoroutine(1, keyword, viewModel, null), 3);
    }
}
