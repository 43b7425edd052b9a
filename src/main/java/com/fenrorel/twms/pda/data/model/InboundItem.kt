/*
 * Holds one inbound receiving line as parsed from JSON by Gson, each field matched to its
 * @SerializedName key, plus computed read-only views: aliases, a scanned flag, an exception flag
 * and a display label for the exception code.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class InboundItem(
    @SerializedName("id") val id: Long,
    @SerializedName("inboundId") val inboundId: Long? = null,
    @SerializedName("goodsId") val goodsId: Long = 0L,
    @SerializedName("goodsCode") val goodsCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("barcode") val barcode: String? = null,
    @SerializedName("unitName") val unitName: String? = null,
    @SerializedName("packUnitName") val packUnitName: String? = null,
    @SerializedName("qty") val qty: Double = 0.0,
    @SerializedName("actualQty") val actualQty: Double = 0.0,
    @SerializedName("scanStatus") val scanStatus: Int = 0,
    @SerializedName("locationId") val locationId: Long? = null,
    @SerializedName("locationName") val locationName: String? = null,
    @SerializedName("batch") val batch: String? = null,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("weight") val weight: Double = 0.0,
    @SerializedName("volume") val volume: Double = 0.0,
    @SerializedName("note") val note: String? = null,
    @SerializedName("exceptionReason") val exceptionReason: String? = null,
    @SerializedName("exceptionRemark") val exceptionRemark: String? = null
) {
    val goodsName: String? get() = name
    /**
     * Always null, whatever the parsed data holds.
     */
    val spec: String? get() = null
    val locationCode: String? get() = null
    val planQty: Double get() = qty
    val receivedQty: Double get() = actualQty
    /**
     * Only status 1 counts as scanned, so 0 or 2 give false.
     */
    val isScanned: Boolean get() = scanStatus == 1
    /**
     * A whitespace-only reason such as "  " counts as no exception.
     */
    val hasException: Boolean get() = !exceptionReason.isNullOrBlank()

    /**
     * Known codes map to Chinese labels, an unknown code such as "lost" passes through unchanged,
     * and null gives "".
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
