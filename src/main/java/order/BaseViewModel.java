package order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    public final MutableLiveData busy;

    public final MutableLiveData mutableBusy;

    public final MutableLiveData mutableAlert;

    public final MutableLiveData mutableToast;

    public final MutableLiveData mutableSessionExpired;

    public final MutableLiveData alert;

    public final MutableLiveData toast;

    public final MutableLiveData sessionExpired;

    /**
     * Each public field holds the same object as its mutable counterpart. busy and sessionExpired
     * start at FALSE; alert and toast are built with no argument.
     */
    public BaseViewModel() {
        MutableLiveData busyData;
        busyData = new MutableLiveData(Boolean.FALSE);
        this.mutableBusy = busyData;
        this.busy = busyData;
        this.mutableAlert = new MutableLiveData();
        this.alert = this.mutableAlert;
        this.mutableToast = new MutableLiveData();
        this.toast = this.mutableToast;
        this.mutableSessionExpired = new MutableLiveData(Boolean.FALSE);
        this.sessionExpired = this.mutableSessionExpired;
    }
}
