package app.goods;

import androidx.lifecycle.o1;
import androidx.lifecycle.p1_2;

import z4.c_2;

/**
 * Gives the e() result of the stored owner. Every kind follows the same path.
 */
public final class ViewModelStoreProvider extends k5.j_2 implements j5.a_2 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    public final c_2 owner;

    public ViewModelStoreProvider(c_2 lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    @Override // j5.a_2
    public final Object b() {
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

    /**
     * The owner is read on each call rather than in the constructor, so it only has to be
     * available once a store is asked for.
     */
    public final o1 getViewModelStore() {
        switch (this.kind) {
            case 0:
                return ((p1_2) this.owner.getValue()).e();
            case 1:
                return ((p1_2) this.owner.getValue()).e();
            case 2:
                return ((p1_2) this.owner.getValue()).e();
            case 3:
                return ((p1_2) this.owner.getValue()).e();
            case 4:
                return ((p1_2) this.owner.getValue()).e();
            case 5:
                return ((p1_2) this.owner.getValue()).e();
            case 6:
                return ((p1_2) this.owner.getValue()).e();
            case 7:
                return ((p1_2) this.owner.getValue()).e();
            default:
                return ((p1_2) this.owner.getValue()).e();
        }
    }
}
