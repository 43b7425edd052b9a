/*
 * Runs goods keyword searches. The GoodsRepository is taken from AppContainer when the model is
 * built. Results are exposed through a LiveData that starts as an empty list. search() marks the
 * model busy and then launches a SearchCoroutine in the view model's scope.
 */
package app.goods;

import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;

import app.remote.GoodsRepository;

import di.AppContainer;

import order.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.keys.ApiCall;

public final class KeywordSearchViewModel extends BaseViewModel {

    public final GoodsRepository repository;

    public final MutableLiveData mutableItems;

    public final MutableLiveData items;

    public KeywordSearchViewModel() {
        Object value = AppContainer.goodsRepository.getValue();
        this.repository = (GoodsRepository) value;
        EmptyList emptyList = EmptyList.INSTANCE;
        // items and mutableItems hold the same object, and both start with an empty list.
        MutableLiveData itemsData = new MutableLiveData(emptyList);
        this.mutableItems = itemsData;
        this.items = itemsData;
    }

    public static void search(KeywordSearchViewModel viewModel, String keyword) {
        viewModel.getClass();
        // A null keyword throws here, before busy is set, so no coroutine starts for it.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Boolean value = Boolean.TRUE;
        // LiveData.setValue must be called on the main thread, so search() is meant to be called
        // from UI code such as an editor action.
        viewModel.busy.setValue(value);
        // Runs the search in the view model's coroutine scope.
        ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new SearchCoroutine(1, keyword, viewModel, null), 3);
    }
}
