package app.goods;

import a5.o_2;

import androidx.lifecycle.p1_2;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Returns what the wrapped producer gives. Kinds 0 to 8 cast it to p1_2 and any other kind to a
 * List.
 */
public final class StoreOwnerProvider extends k5.j_2 implements j5.a_2 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    public final j5.a_2 ownerProducer;

    public StoreOwnerProvider(j5.a_2 producer, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProducer = producer;
    }

    @Override // j5.a_2
    public final Object b() {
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
                // Starts as o_2.c, so a caught exception returns that in place of the producer's
                // result.
                List list = o_2.c;
                try {
                    // The producer may throw this without declaring it; the dead throw lets the catch compile.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Only SSLPeerUnverifiedException is caught; any other exception from the
                    // producer reaches the caller.
                    list = (List) this.ownerProducer.b();
                } catch (SSLPeerUnverifiedException exception) {
                    // falls back to the empty list
                }
                return list;
        }
    }

    /**
     * Every kind casts the producer's result to p1_2, and a result of another type throws
     * ClassCastException.
     */
    public final p1_2 getStoreOwner() {
        switch (this.kind) {
            case 0:
                return (p1_2) this.ownerProducer.b();
            case 1:
                return (p1_2) this.ownerProducer.b();
            case 2:
                return (p1_2) this.ownerProducer.b();
            case 3:
                return (p1_2) this.ownerProducer.b();
            case 4:
                return (p1_2) this.ownerProducer.b();
            case 5:
                return (p1_2) this.ownerProducer.b();
            case 6:
                return (p1_2) this.ownerProducer.b();
            case 7:
                return (p1_2) this.ownerProducer.b();
            default:
                return (p1_2) this.ownerProducer.b();
        }
    }
}
