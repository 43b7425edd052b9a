/*
 * Holds one goods line of a packing as Gson reads it from JSON, each property bound by
 * @SerializedName to the key of the same name, so renaming a property keeps its JSON key.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except id has a default, so Kotlin code can build an item from id alone; qty is a
 * Double, so fractional quantities are kept.
 */
data class WmsPackingItemDetail(
    @SerializedName("id") val id: Long,
    @SerializedName("packingId") val packingId: Long? = null,
    @SerializedName("outboundItemId") val outboundItemId: Long = 0,
    @SerializedName("goodsId") val goodsId: Long = 0,
    @SerializedName("goodsCode") val goodsCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("qty") val qty: Double = 0.0,
    @SerializedName("unitId") val unitId: Long? = null,
    @SerializedName("unitName") val unitName: String? = null,
    @SerializedName("packUnitId") val packUnitId: Long? = null,
    @SerializedName("packUnitName") val packUnitName: String? = null,
    @SerializedName("note") val note: String? = null,
)
