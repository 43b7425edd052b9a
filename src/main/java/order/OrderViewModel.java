package order;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h1_2;

public abstract class OrderViewModel extends h1_2 {

    public final g0_2 busy;

    public final g0_2 mutableBusy;

    public final g0_2 mutableNavigation;

    public final g0_2 mutableToast;

    public final g0_2 mutableRefreshing;

    public final g0_2 navigation;

    public final g0_2 toast;

    public final g0_2 refreshing;

    /**
     * Each public field holds the same object as its mutable counterpart. busy and refreshing
     * start at FALSE; navigation and toast are built with no argument.
     */
    public OrderViewModel() {
        g0_2 busyData;
        busyData = new g0_2(Boolean.FALSE);
        this.mutableBusy = busyData;
        this.busy = busyData;
        this.mutableNavigation = new g0_2();
        this.navigation = this.mutableNavigation;
        this.mutableToast = new g0_2();
        this.toast = this.mutableToast;
        this.mutableRefreshing = new g0_2(Boolean.FALSE);
        this.refreshing = this.mutableRefreshing;
    }
}
