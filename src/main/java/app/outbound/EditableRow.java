/*
 * Holds one editable line of a packing detail: fixed identity, goods and unit fields, plus a
 * mutable qty and a deleted flag that are changed in place. EditableRowClickListener sets deleted
 * instead of removing the row, so a deleted row stays in its list. equals, hashCode and toString
 * cover every field, in the value style of a Kotlin data class.
 */
package app.outbound;

// 装箱明细可编辑行
public final class EditableRow {
    public final long id;
    public final long outboundItemId;
    public final long goodsId;
    public final String goodsCode;
    public final String name;
    /**
     * Apart from deleted, this is the only field that can change after construction. It takes part
     * in equals and hashCode, so editing it changes both results for the same object.
     */
    public double qty;
    public final Long unitId;
    public final String unitName;
    public final Long packUnitId;
    public final String packUnitName;
    /**
     * Soft-delete flag. It starts false and is set to true by EditableRowClickListener.
     */
    public boolean deleted;

    public EditableRow(long id, long outboundItemId, long goodsId, String goodsCode, String name, double qty, Long unitId, String unitName, Long packUnitId, String packUnitName) {
        this.id = id;
        this.outboundItemId = outboundItemId;
        this.goodsId = goodsId;
        this.goodsCode = goodsCode;
        this.name = name;
        this.qty = qty;
        this.unitId = unitId;
        this.unitName = unitName;
        this.packUnitId = packUnitId;
        this.packUnitName = packUnitName;
        this.deleted = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditableRow o)) return false;
        if (this.id != o.id) return false;
        if (this.outboundItemId != o.outboundItemId) return false;
        if (this.goodsId != o.goodsId) return false;
        // Intrinsics.areEqual is a null-safe equals, so two null codes, names, unit ids or unit
        // names count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.goodsCode, o.goodsCode)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, o.name)) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode below.
        if (Double.compare(this.qty, o.qty) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unitId, o.unitId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unitName, o.unitName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packUnitId, o.packUnitId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packUnitName, o.packUnitName)) return false;
        return this.deleted == o.deleted;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, with multiplier 31. A null string or
        // boxed id adds 0.
        int h = Long.hashCode(this.id);
        h = 31 * h + Long.hashCode(this.outboundItemId);
        h = 31 * h + Long.hashCode(this.goodsId);
        h = 31 * h + (this.goodsCode == null ? 0 : this.goodsCode.hashCode());
        h = 31 * h + (this.name == null ? 0 : this.name.hashCode());
        h = 31 * h + Double.hashCode(this.qty);
        h = 31 * h + (this.unitId == null ? 0 : this.unitId.hashCode());
        h = 31 * h + (this.unitName == null ? 0 : this.unitName.hashCode());
        h = 31 * h + (this.packUnitId == null ? 0 : this.packUnitId.hashCode());
        h = 31 * h + (this.packUnitName == null ? 0 : this.packUnitName.hashCode());
        return 31 * h + Boolean.hashCode(this.deleted);
    }

    @Override
    public String toString() {
        return "EditableRow(id=" + this.id + ", outboundItemId=" + this.outboundItemId + ", goodsId=" + this.goodsId + ", goodsCode=" + this.goodsCode + ", name=" + this.name + ", qty=" + this.qty + ", unitId=" + this.unitId + ", unitName=" + this.unitName + ", packUnitId=" + this.packUnitId + ", packUnitName=" + this.packUnitName + ", deleted=" + this.deleted + ")";
    }
}
