package com.fenrorel.twms.pda.data.model

import x3.b_2

data class InboundItem(
    @b_2("id") val id: Long,
    @b_2("inboundId") val inboundId: Long? = null,
    @b_2("goodsId") val goodsId: Long = 0L,
    @b_2("goodsCode") val goodsCode: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("barcode") val barcode: String? = null,
    @b_2("unitName") val unitName: String? = null,
    @b_2("packUnitName") val packUnitName: String? = null,
    @b_2("qty") val qty: Double = 0.0,
    @b_2("actualQty") val actualQty: Double = 0.0,
    @b_2("scanStatus") val scanStatus: Int = 0,
    @b_2("locationId") val locationId: Long? = null,
    @b_2("locationName") val locationName: String? = null,
    @b_2("batch") val batch: String? = null,
    @b_2("price") val price: Double = 0.0,
    @b_2("weight") val weight: Double = 0.0,
    @b_2("volume") val volume: Double = 0.0,
    @b_2("note") val note: String? = null,
    @b_2("exceptionReason") val exceptionReason: String? = null,
    @b_2("exceptionRemark") val exceptionRemark: String? = null
) {
    val goodsName: String? get() = name
    /**
     * Always null here, whatever the payload holds.
     */
    val spec: String? get() = null
    val locationCode: String? get() = null
    val planQty: Double get() = qty
    val receivedQty: Double get() = actualQty
    /**
     * Only status 1 counts as scanned; every other value reads as unscanned.
     */
    val isScanned: Boolean get() = scanStatus == 1
    /**
     * A blank or whitespace-only reason counts as no exception.
     */
    val hasException: Boolean get() = !exceptionReason.isNullOrBlank()

    /**
     * Known reason codes map to display labels; unknown codes show as is, and null shows as an
     * empty string.
     */
    val exceptionReasonText: String
        get() = when (exceptionReason) {
            "damaged" -> "破损"
            "short" -> "少发"
            "over" -> "多发"
            "mismatch" -> "品类不匹配"
            "other" -> "其他"
            else -> exceptionReason ?: ""
        }
}
