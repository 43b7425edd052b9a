package order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class OrderViewModel extends ViewModel {

    public final MutableLiveData busy;

    public final MutableLiveData mutableBusy;

    public final MutableLiveData mutableNavigation;

    public final MutableLiveData mutableToast;

    public final MutableLiveData mutableRefreshing;

    public final MutableLiveData navigation;

    public final MutableLiveData toast;

    public final MutableLiveData refreshing;

    /**
     * Each public field holds the same object as its mutable counterpart. busy and refreshing
     * start at FALSE; navigation and toast are built with no argument.
     */
    public OrderViewModel() {
        MutableLiveData busyData;
        busyData = new MutableLiveData(Boolean.FALSE);
        this.mutableBusy = busyData;
        this.busy = busyData;
        this.mutableNavigation = new MutableLiveData();
        this.navigation = this.mutableNavigation;
        this.mutableToast = new MutableLiveData();
        this.toast = this.mutableToast;
        this.mutableRefreshing = new MutableLiveData(Boolean.FALSE);
        this.refreshing = this.mutableRefreshing;
    }
}
