/*
 * Holds one order as shown in a list row, with value semantics: equals, hashCode and toString
 * cover the same nine fields, so two instances with equal data are interchangeable in a diff.
 * OrderAdapter reads the fields directly, and DiffCallback uses orderId as row identity and equals
 * for content.
 */
package order;

import kotlin.jvm.internal.Intrinsics;

/**
 * Order data for the order list.
 */
public final class OrderItem {

    public final long orderId;
    /**
     * Always set to the same value as orderId and left out of equals, hashCode and toString, so it
     * does not change comparisons.
     */
    public final long id;
    public final String code;
    public final String status;
    public final String statusName;
    public final String partnerName;
    public final String warehouseName;
    public final Integer totalItems;
    public final Double totalQuantity;
    public final Long createTime;

    /**
     * Only code is passed to Intrinsics.checkNotNullParameter. The other reference fields are nullable, and the adapter
     * substitutes fallbacks or blanks for them.
     */
    public OrderItem(long orderId, String code, String status, String statusName, String partnerName, String warehouseName, Integer totalItems, Double totalQuantity, Long createTime) {
        // A null code fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(code, "code");
        this.orderId = orderId;
        this.id = orderId;
        this.code = code;
        this.status = status;
        this.statusName = statusName;
        this.partnerName = partnerName;
        this.warehouseName = warehouseName;
        this.totalItems = totalItems;
        this.totalQuantity = totalQuantity;
        this.createTime = createTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderItem)) {
            return false;
        }
        OrderItem orderItem = (OrderItem) other;
        // areEqual is null-safe, so two null statuses match. totalQuantity goes through
        // Double.equals, so 0.0 and -0.0 differ while two NaN values match.
        return this.orderId == orderItem.orderId && Intrinsics.areEqual(this.code, orderItem.code) && Intrinsics.areEqual(this.status, orderItem.status) && Intrinsics.areEqual(this.statusName, orderItem.statusName) && Intrinsics.areEqual(this.partnerName, orderItem.partnerName) && Intrinsics.areEqual(this.warehouseName, orderItem.warehouseName) && Intrinsics.areEqual(this.totalItems, orderItem.totalItems) && Intrinsics.areEqual(this.totalQuantity, orderItem.totalQuantity) && Intrinsics.areEqual(this.createTime, orderItem.createTime);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and then multiplied by 31 in the same order as equals, with
        // nulls adding 0; code needs no null guard because the constructor rejects null. Example:
        // orderId 1 and code "A" start at (1 * 31 + 65) * 31 = 2976.
        int codeHash = (Long.hashCode(this.orderId) * 31 + this.code.hashCode()) * 31;
        String status = this.status;
        int statusHash = (codeHash + (status == null ? 0 : status.hashCode())) * 31;
        String statusName = this.statusName;
        int statusNameHash = (statusHash + (statusName == null ? 0 : statusName.hashCode())) * 31;
        String partnerName = this.partnerName;
        int partnerHash = (statusNameHash + (partnerName == null ? 0 : partnerName.hashCode())) * 31;
        String warehouseName = this.warehouseName;
        int warehouseHash = (partnerHash + (warehouseName == null ? 0 : warehouseName.hashCode())) * 31;
        Integer totalItems = this.totalItems;
        int itemsHash = (warehouseHash + (totalItems == null ? 0 : totalItems.hashCode())) * 31;
        Double totalQuantity = this.totalQuantity;
        int quantityHash = (itemsHash + (totalQuantity == null ? 0 : totalQuantity.hashCode())) * 31;
        Long createTime = this.createTime;
        return quantityHash + (createTime != null ? createTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed id label carries orderId.
        return "OrderItem(id=" + this.orderId + ", code=" + this.code + ", status=" + this.status + ", statusName=" + this.statusName + ", partnerName=" + this.partnerName + ", warehouseName=" + this.warehouseName + ", totalItems=" + this.totalItems + ", totalQuantity=" + this.totalQuantity + ", createTime=" + this.createTime + ")";
    }
}
