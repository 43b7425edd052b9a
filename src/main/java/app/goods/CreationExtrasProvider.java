/*
 * A no-argument function that returns the CreationExtras a view model should be built with.
 * invoke() sends every kind to getDefaultCreationExtras(). For kinds 0 to 8 that method unwraps a
 * Lazy store owner and asks it for its default extras; for any other kind it asks a
 * ComponentActivity directly. Because the Lazy is read only when invoke() runs, building this
 * object does not create the owner. The kind given to the constructor has to agree with the
 * runtime type of source.
 */
package app.goods;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    // A lazy store owner for kinds 0 to 8, otherwise the activity itself.
    public final Object source;

    public CreationExtrasProvider(Object source, int kind) {
        // The 0 passed to Lambda is the function's arity, matching Function0, whose invoke() takes
        // no arguments.
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case makes the same call, so kind only changes the result through the switch
        // inside getDefaultCreationExtras().
        switch (this.kind) {
            case 0:
                return getDefaultCreationExtras();
            case 1:
                return getDefaultCreationExtras();
            case 2:
                return getDefaultCreationExtras();
            case 3:
                return getDefaultCreationExtras();
            case 4:
                return getDefaultCreationExtras();
            case 5:
                return getDefaultCreationExtras();
            case 6:
                return getDefaultCreationExtras();
            case 7:
                return getDefaultCreationExtras();
            case 8:
                return getDefaultCreationExtras();
            default:
                return getDefaultCreationExtras();
        }
    }

    /**
     * Source must match kind. Kinds 0 to 8 cast it to a Lazy and any other kind to ComponentActivity, and a
     * mismatch throws ClassCastException.
     */
    public final CreationExtras getDefaultCreationExtras() {
        switch (this.kind) {
            case 0:
                // Reading the Lazy with getValue() is what first creates the owner if nothing has
                // read it before; the cast to ViewModelStoreOwner throws ClassCastException if the
                // Lazy yields anything else.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                // An owner that is not an HasDefaultViewModelProviderFactory is not an error. The result then falls back to
                // CreationExtras.Empty.INSTANCE, so this never returns null on account of the owner type.
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Cases 1 to 8 repeat case 0 step for step, so a change to the fallback rule has to be
            // made in all nine branches to keep the kinds alike.
            case 1:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return provider2 != null ? provider2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                return provider3 != null ? provider3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 3:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                return provider4 != null ? provider4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                return provider5 != null ? provider5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 5:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                return provider6 != null ? provider6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                return provider7 != null ? provider7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 7:
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                return provider8 != null ? provider8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory provider9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                return provider9 != null ? provider9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            default:
                // This branch has no instanceof check and no fallback to
                // CreationExtras.Empty.INSTANCE: whatever the activity returns is passed on as it
                // is.
                return ((ComponentActivity) this.source).getDefaultViewModelCreationExtras();
        }
    }
}
