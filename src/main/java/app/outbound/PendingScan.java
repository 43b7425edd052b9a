/*
 * Immutable value for a scanned barcode awaiting handling, with the goods name and code it matched
 * and a remaining quantity. The constructor throws on a null barcode, while name and code may be
 * null and are compared and hashed null-safely.
 */
package app.outbound;

import kotlin.jvm.internal.Intrinsics;

public final class PendingScan {
    public final String barcode;
    public final String goodsName;
    public final String goodsCode;
    public final double remainQty;
    
    public PendingScan(String barcode, String goodsName, String goodsCode, double remainQty) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.barcode = barcode;
        this.goodsName = goodsName;
        this.goodsCode = goodsCode;
        this.remainQty = remainQty;
    }
    
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingScan)) {
            return false;
        } else {
            PendingScan scan = (PendingScan) other;
            if (!Intrinsics.areEqual(this.barcode, scan.barcode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.goodsName, scan.goodsName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.goodsCode, scan.goodsCode)) {
                return false;
            } else {
                // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // unlike ==.
                return Double.compare(this.remainQty, scan.remainQty) == 0;
            }
        }
    }
    
    @Override
    public int hashCode() {
        // Folds the fields as ((barcode * 31 + name) * 31 + code) * 31 + the remainQty hash. It
        // uses the same fields and double rules as equals, so equal scans hash alike.
        int result = this.barcode.hashCode() * 31;
        result = (result + java.util.Objects.hashCode(this.goodsName)) * 31;
        result = (result + java.util.Objects.hashCode(this.goodsCode)) * 31;
        return Double.hashCode(this.remainQty) + result;
    }
    
    
    @Override
    public String toString() {
        return "PendingScan(" +
                "barcode=" + this.barcode +
                ", goodsName=" + this.goodsName +
                ", goodsCode=" + this.goodsCode +
                ", remainQty=" + this.remainQty +
                ")";
    }
}
