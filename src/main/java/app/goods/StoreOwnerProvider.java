package app.goods;


import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Returns what the wrapped producer gives. Kinds 0 to 8 cast it to ViewModelStoreOwner and any other kind to a
 * List.
 */
public final class StoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    public final kotlin.jvm.functions.Function0 ownerProducer;

    public StoreOwnerProvider(kotlin.jvm.functions.Function0 producer, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProducer = producer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getStoreOwner();
            case 1:
                return getStoreOwner();
            case 2:
                return getStoreOwner();
            case 3:
                return getStoreOwner();
            case 4:
                return getStoreOwner();
            case 5:
                return getStoreOwner();
            case 6:
                return getStoreOwner();
            case 7:
                return getStoreOwner();
            case 8:
                return getStoreOwner();
            default:
                // Starts as an empty list, so a caught exception returns that in place of the producer's
                // result.
                List result = kotlin.collections.CollectionsKt.emptyList();
                try {
                    // The producer may throw this without declaring it; the dead throw lets the catch compile.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Only SSLPeerUnverifiedException is caught; any other exception from the
                    // producer reaches the caller.
                    result = (List) this.ownerProducer.invoke();
                } catch (SSLPeerUnverifiedException exception) {
                    // falls back to the empty list
                }
                return result;
        }
    }

    /**
     * Every kind casts the producer's result to ViewModelStoreOwner, and a result of another type throws
     * ClassCastException.
     */
    public final ViewModelStoreOwner getStoreOwner() {
        switch (this.kind) {
            case 0:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 1:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 2:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 3:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 4:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 5:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 6:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            case 7:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
            default:
                return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }
}
