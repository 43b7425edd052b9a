/*
 * A no-argument function that returns the ViewModelStore of a lazily produced owner. invoke()
 * sends every kind to getViewModelStore(). Each branch there resolves the Lazy and asks the
 * resulting ViewModelStoreOwner for its store, so kind has no effect on the result. The owner is
 * only created when a store is first asked for.
 */
package app.goods;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    /**
     * Must resolve to a ViewModelStoreOwner; otherwise the cast in getViewModelStore() throws
     * ClassCastException.
     */
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazyOwner, int kind) {
        // The 0 is the Lambda arity, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }

    public final ViewModelStore getViewModelStore() {
        switch (this.kind) {
            case 0:
                // The store is asked of the owner on every call and not kept here, so each call
                // returns whatever store the owner holds at that time.
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 3:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 4:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 5:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 6:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 7:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        }
    }
}
