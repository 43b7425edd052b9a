/*
 * A no-argument function that picks the ViewModelProvider.Factory for a view model whose store
 * owner is produced lazily. invoke() hands every kind to getDefaultFactory(). That method resolves
 * the Lazy owner and prefers the factory the owner supplies; when the owner supplies none, it
 * falls back to the fragment's own default factory. All nine branches of getDefaultFactory() run
 * the same steps, so kind does not change the result.
 */
package app.goods;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    /**
     * Source of the fallback factory, used whenever the owner gives none.
     */
    public final Fragment fragment;

    /**
     * Read through getValue() on each getDefaultFactory() call; it must yield a
     * ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public final Lazy owner;

    public DefaultFactoryProvider(Fragment fragment, Lazy lazyOwner, int kind) {
        // The 0 is the Lambda arity, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = lazyOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All nine cases make the same call, so the choice of factory is made entirely inside
        // getDefaultFactory().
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
     * The fragment's factory is used in two cases: the owner is not an HasDefaultViewModelProviderFactory, or it is one but i()
     * returns null.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        // Shared by all branches; it is assigned inside the if condition and only returned after
        // that value has been checked for null.
        ViewModelProvider.Factory factory;
        switch (this.kind) {
            case 0:
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // The && short-circuits: getDefaultViewModelProviderFactory() is called only when
                // the owner implements the interface, and its result is used only when it is not
                // null. For example, an owner that is a plain ViewModelStoreOwner goes straight to
                // the fragment's factory below.
                if (provider != null && (factory = provider.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
                // If the fragment returns null this throws, with "defaultViewModelProviderFactory"
                // in its message, so the method never returns null.
                Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
            // Cases 1 to 7 and the default branch repeat case 0 line for line; keep them in step
            // when changing the fallback order.
            case 1:
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                if (provider2 != null && (factory = provider2.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory2 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory2, "defaultViewModelProviderFactory");
                return defaultFactory2;
            case 2:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                if (provider3 != null && (factory = provider3.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory3 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory3, "defaultViewModelProviderFactory");
                return defaultFactory3;
            case 3:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner4 : null;
                if (provider4 != null && (factory = provider4.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory4 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory4, "defaultViewModelProviderFactory");
                return defaultFactory4;
            case 4:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner5 : null;
                if (provider5 != null && (factory = provider5.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory5 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory5, "defaultViewModelProviderFactory");
                return defaultFactory5;
            case 5:
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner6 : null;
                if (provider6 != null && (factory = provider6.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory6 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory6, "defaultViewModelProviderFactory");
                return defaultFactory6;
            case 6:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner7 : null;
                if (provider7 != null && (factory = provider7.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory7 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory7, "defaultViewModelProviderFactory");
                return defaultFactory7;
            case 7:
                ViewModelStoreOwner storeOwner8 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider8 = storeOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner8 : null;
                if (provider8 != null && (factory = provider8.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory8 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory8, "defaultViewModelProviderFactory");
                return defaultFactory8;
            default:
                ViewModelStoreOwner storeOwner9 = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory provider9 = storeOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner9 : null;
                if (provider9 != null && (factory = provider9.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultFactory9 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory9, "defaultViewModelProviderFactory");
                return defaultFactory9;
        }
    }
}
