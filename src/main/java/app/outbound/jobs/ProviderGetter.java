/*
 * A no-argument callback that fetches, on each invoke call, one of the activity's view-model
 * objects, chosen by mode. Nothing is cached, so each call asks the activity again.
 */
package app.outbound.jobs;

/**
 * Mode 0 returns owner.getDefaultViewModelProviderFactory(), and any other mode returns owner.getViewModelStore().
 */
public final class ProviderGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity owner;
    public final int mode;

    public ProviderGetter(androidx.activity.ComponentActivity owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        androidx.activity.ComponentActivity owner = this.owner;
        // Any mode other than 0 returns the store, so an unexpected mode gives a store rather than
        // an error.
        switch (mode) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            default:
                return owner.getViewModelStore();
        }
    }
}
