package app.outbound;

import androidx.lifecycle.MutableLiveData;

import di.AppContainer;
import app.keys.ApiCall;
import app.remote.RecordListApi;
import order.OrderViewModel;
import androidx.lifecycle.ViewModelKt;

public final class PackingDetailViewModel extends OrderViewModel {
    public final RecordListApi repository = (RecordListApi) AppContainer.recordListApi.getValue();
    
    public final MutableLiveData rangeLiveData = new MutableLiveData();
    public final MutableLiveData range;
    
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData loading;
    
    public long startTime;
    public long endTime;

    
    public PackingDetailViewModel() {
        this.range = this.rangeLiveData;
        this.loading = this.loadingLiveData;
    }
    
    public void loadRange(long start, long end) {
        this.startTime = start;
        this.endTime = end;
        
        mutableBusy.setValue(true);
        
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new LoadRangeCoroutine(this, start, end, null), 3);
    }
}
