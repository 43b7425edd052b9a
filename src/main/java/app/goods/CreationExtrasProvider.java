package app.goods;

import a.p_2;

import androidx.lifecycle.l_2;
import androidx.lifecycle.p1_2;

import z4.c_2;

/**
 * Supplies creation extras, and kind decides how source is read.
 */
public final class CreationExtrasProvider extends k5.j_2 implements j5.a_2 {

    // Selects which of the merged providers this instance runs.
    public final int kind;

    // A lazy store owner for kinds 0 to 8, otherwise the activity itself.
    public final Object source;

    public CreationExtrasProvider(Object obj, int kind) {
        super(0);
        this.kind = kind;
        this.source = obj;
    }

    @Override // j5.a_2
    public final Object b() {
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
     * Source must match kind. Kinds 0 to 8 cast it to c_2 and any other kind to p_2, and a
     * mismatch throws ClassCastException.
     */
    public final a1.c_2 getDefaultCreationExtras() {
        switch (this.kind) {
            case 0:
                p1_2 owner = (p1_2) ((c_2) this.source).getValue();
                // An owner that is not an l_2 is not an error. The result then falls back to
                // a1.a_2.b, so this never returns null on account of the owner type.
                l_2 provider = owner instanceof l_2 ? (l_2) owner : null;
                return provider != null ? provider.a() : a1.a_2.b;
            case 1:
                p1_2 owner2 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider2 = owner2 instanceof l_2 ? (l_2) owner2 : null;
                return provider2 != null ? provider2.a() : a1.a_2.b;
            case 2:
                p1_2 owner3 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider3 = owner3 instanceof l_2 ? (l_2) owner3 : null;
                return provider3 != null ? provider3.a() : a1.a_2.b;
            case 3:
                p1_2 owner4 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider4 = owner4 instanceof l_2 ? (l_2) owner4 : null;
                return provider4 != null ? provider4.a() : a1.a_2.b;
            case 4:
                p1_2 owner5 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider5 = owner5 instanceof l_2 ? (l_2) owner5 : null;
                return provider5 != null ? provider5.a() : a1.a_2.b;
            case 5:
                p1_2 owner6 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider6 = owner6 instanceof l_2 ? (l_2) owner6 : null;
                return provider6 != null ? provider6.a() : a1.a_2.b;
            case 6:
                p1_2 owner7 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider7 = owner7 instanceof l_2 ? (l_2) owner7 : null;
                return provider7 != null ? provider7.a() : a1.a_2.b;
            case 7:
                p1_2 owner8 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider8 = owner8 instanceof l_2 ? (l_2) owner8 : null;
                return provider8 != null ? provider8.a() : a1.a_2.b;
            case 8:
                p1_2 owner9 = (p1_2) ((c_2) this.source).getValue();
                l_2 provider9 = owner9 instanceof l_2 ? (l_2) owner9 : null;
                return provider9 != null ? provider9.a() : a1.a_2.b;
            default:
                // Takes the extras straight from source through a(), with no fallback.
                return ((p_2) this.source).a();
        }
    }
}
