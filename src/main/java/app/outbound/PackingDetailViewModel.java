/*
 * Keeps the ids of the packing on screen and loads its detail. loadPacking stores both ids, raises
 * busy and launches LoadPackingDetailJob, which fills packingLiveData and clears busy.
 * ScanBarcodeJob and UpdatePackingTask read the stored ids and call loadPacking again after a
 * save.
 */
package app.outbound;

import androidx.lifecycle.MutableLiveData;

import di.AppContainer;
import app.keys.ApiCall;
import app.remote.OutboundRepository;
import order.BaseViewModel;
import androidx.lifecycle.ViewModelKt;

public final class PackingDetailViewModel extends BaseViewModel {
    public final OutboundRepository repository = AppContainer.outboundRepository.getValue();
    
    public final MutableLiveData packingLiveData = new MutableLiveData();
    /**
     * packing and loading are the same objects as packingLiveData and loadingLiveData, assigned in
     * the constructor.
     */
    public final MutableLiveData packing;
    
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData loading;
    
    public long outboundId;
    public long packingId;

    
    public PackingDetailViewModel() {
        this.packing = this.packingLiveData;
        this.loading = this.loadingLiveData;
    }
    
    public void loadPacking(long outboundId, long packingId) {
        this.outboundId = outboundId;
        this.packingId = packingId;
        
        mutableBusy.setValue(true);
        
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new LoadPackingDetailJob(this, outboundId, packingId, null), 3);
    }
}
