/*
 * View model behind the outbound scan list. loadData and search both lead into reload, which marks
 * the model busy and launches a LoadPageListJob. Because the job receives this view model, filter,
 * searchText and the LiveData fields are the state that the job and the screen share.
 */
package app.outbound;

import androidx.lifecycle.MutableLiveData;

import di.AppContainer;

import app.keys.ApiCall;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import order.BaseViewModel;

import app.remote.OutboundRepository;
import androidx.lifecycle.ViewModelKt;

public final class OutboundScanViewModel extends BaseViewModel {
    public String filter;
    public String searchText;
    public final OutboundRepository repository = AppContainer.outboundRepository.getValue();
    /**
     * Starts as an empty list, so observers get a non-null list before the first load completes.
     */
    public final MutableLiveData items = new MutableLiveData(EmptyList.INSTANCE);
    public final MutableLiveData selectedId = new MutableLiveData();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unauthorized = new MutableLiveData<>(Boolean.FALSE);

    public final void loadData() {
        reload();
    }

    public final void reload() {
        busy.setValue(Boolean.TRUE);
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new LoadPageListJob(this, null), 3);
    }

    public final void search(String query) {
        // Trims the query and turns a blank result into null. For example, "  " clears the search
        // while " A1 " searches for "A1". reload runs in either case.
        String trimmed = StringsKt.trim(query).toString();
        if (StringsKt.isBlank(trimmed)) {
            trimmed = null;
        }
        this.searchText = trimmed;
        reload();
    }
}
