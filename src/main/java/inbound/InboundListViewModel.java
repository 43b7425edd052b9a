package inbound;

import androidx.lifecycle.MutableLiveData;

import app.keys.ApiCall;
import app.remote.InboundRepository;

import di.AppContainer;

import kotlin.text.StringsKt;

import order.BaseViewModel;
import androidx.lifecycle.ViewModelKt;

/** The inbound list's view model: the documents of the chosen status and typed code. */
public final class InboundListViewModel extends BaseViewModel {
    public final InboundRepository repository = AppContainer.inboundRepository.getValue();
    /** The status code of the chosen chip; null is every status. */
    public String filter;
    /** The typed or scanned code; null is none. */
    public String keyword;
    public final MutableLiveData resultList = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    /** A document to open (OrderItem); cleared once opened. */
    public final MutableLiveData navigation = new MutableLiveData();

    public final void reload() {
        mutableBusy.setValue(Boolean.TRUE);
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new LoadScanJob(this, filter, null), 3);
    }

    public final void search(String text) {
        String trimmed = StringsKt.trim(text).toString();
        this.keyword = StringsKt.isBlank(trimmed) ? null : trimmed;
        reload();
    }
}
