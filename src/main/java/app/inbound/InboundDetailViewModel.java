/*
 * Holds the inbound detail screen's state as pairs of LiveData and starts the load of one inbound
 * by id. Each exposed field is the same MutableLiveData object as its mutable twin, so writes
 * through either name reach every observer.
 */
package app.inbound;

public final class InboundDetailViewModel extends order.BaseViewModel {
    public final app.remote.InboundRepository repository = di.AppContainer.inboundRepository.getValue();
    public final androidx.lifecycle.MutableLiveData mutableDetail = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData detail = mutableDetail;
    public final androidx.lifecycle.MutableLiveData mutableLoading = new androidx.lifecycle.MutableLiveData(java.lang.Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData loading = mutableLoading;
    public final androidx.lifecycle.MutableLiveData mutableMessage = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData message = mutableMessage;
    public final androidx.lifecycle.MutableLiveData scannedLocationId = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData mutableScannedLocationCode = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData scannedLocationCode = mutableScannedLocationCode;
    public final androidx.lifecycle.MutableLiveData mutableScanResult = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData scanResult = mutableScanResult;
    /**
     * Remembers the id from the last loadDetail call.
     */
    public long inboundId;
    /**
     * Reset to false by QuantityConfirmListener before it launches a scan-inbound job.
     */
    public boolean splitPending;

    /**
     * Stores the id and sets the busy flag before the request starts, then runs LoadItemDetailJob
     * for this id by passing the view-model scope to ApiCall.launch.
     */
    public final void loadDetail(long id) {
        inboundId = id;
        mutableBusy.setValue(java.lang.Boolean.TRUE);
        app.keys.ApiCall.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new app.inbound.LoadItemDetailJob(this, id, null), 3);
    }
}
