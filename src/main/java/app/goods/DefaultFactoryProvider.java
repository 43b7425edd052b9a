package app.goods;

import androidx.lifecycle.l1_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p1_2;

import x0.z_2;

import z4.c_2;

/**
 * Picks a view model factory. The store owner's own factory is used when it offers one, and the
 * fragment's default is used otherwise. All kinds behave the same.
 */
public final class DefaultFactoryProvider extends k5.j_2 implements j5.a_2 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    public final z_2 fragment;

    public final c_2 owner;

    /**
     * The fragment supplies the fallback factory, and lazyOwner supplies the owner that is tried
     * first.
     */
    public DefaultFactoryProvider(z_2 fragment, c_2 lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = lazyOwner;
    }

    @Override // j5.a_2
    public final Object b() {
        switch (this.kind) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getDefaultFactory();
            case 2:
                return getDefaultFactory();
            case 3:
                return getDefaultFactory();
            case 4:
                return getDefaultFactory();
            case 5:
                return getDefaultFactory();
            case 6:
                return getDefaultFactory();
            case 7:
                return getDefaultFactory();
            default:
                return getDefaultFactory();
        }
    }

    /**
     * The fragment's factory is used in two cases: the owner is not an l_2, or it is one but i()
     * returns null.
     */
    public final l1_2 getDefaultFactory() {
        l1_2 factory;
        switch (this.kind) {
            case 0:
                // The owner is read on every call, not once in the constructor.
                p1_2 storeOwner = (p1_2) this.owner.getValue();
                l_2 provider = storeOwner instanceof l_2 ? (l_2) storeOwner : null;
                // The assignment only runs after the null check passes, so factory is never read
                // unset, and a null from i() also falls through.
                if (provider != null && (factory = provider.i()) != null) {
                    return factory;
                }
                // This fallback reads the fragment's own factory, so the fragment must be able to
                // supply one at the time of the call.
                l1_2 defaultFactory = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory);
                return defaultFactory;
            case 1:
                p1_2 storeOwner2 = (p1_2) this.owner.getValue();
                l_2 provider2 = storeOwner2 instanceof l_2 ? (l_2) storeOwner2 : null;
                if (provider2 != null && (factory = provider2.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory2 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory2);
                return defaultFactory2;
            case 2:
                p1_2 storeOwner3 = (p1_2) this.owner.getValue();
                l_2 provider3 = storeOwner3 instanceof l_2 ? (l_2) storeOwner3 : null;
                if (provider3 != null && (factory = provider3.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory3 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory3);
                return defaultFactory3;
            case 3:
                p1_2 storeOwner4 = (p1_2) this.owner.getValue();
                l_2 provider4 = storeOwner4 instanceof l_2 ? (l_2) storeOwner4 : null;
                if (provider4 != null && (factory = provider4.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory4 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory4);
                return defaultFactory4;
            case 4:
                p1_2 storeOwner5 = (p1_2) this.owner.getValue();
                l_2 provider5 = storeOwner5 instanceof l_2 ? (l_2) storeOwner5 : null;
                if (provider5 != null && (factory = provider5.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory5 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory5);
                return defaultFactory5;
            case 5:
                p1_2 storeOwner6 = (p1_2) this.owner.getValue();
                l_2 provider6 = storeOwner6 instanceof l_2 ? (l_2) storeOwner6 : null;
                if (provider6 != null && (factory = provider6.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory6 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory6);
                return defaultFactory6;
            case 6:
                p1_2 storeOwner7 = (p1_2) this.owner.getValue();
                l_2 provider7 = storeOwner7 instanceof l_2 ? (l_2) storeOwner7 : null;
                if (provider7 != null && (factory = provider7.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory7 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory7);
                return defaultFactory7;
            case 7:
                p1_2 storeOwner8 = (p1_2) this.owner.getValue();
                l_2 provider8 = storeOwner8 instanceof l_2 ? (l_2) storeOwner8 : null;
                if (provider8 != null && (factory = provider8.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory8 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory8);
                return defaultFactory8;
            default:
                p1_2 storeOwner9 = (p1_2) this.owner.getValue();
                l_2 provider9 = storeOwner9 instanceof l_2 ? (l_2) storeOwner9 : null;
                if (provider9 != null && (factory = provider9.i()) != null) {
                    return factory;
                }
                l1_2 defaultFactory9 = this.fragment.i();
                r3.a_2.B("defaultViewModelProviderFactory", defaultFactory9);
                return defaultFactory9;
        }
    }
}
