/*
 * Gson-mapped line of a packing update, each property written under the JSON key of the same name.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only outboundItemId, goodsId and qty have to be passed, so UpdateWmsPackingItem(outboundItemId =
 * 5, goodsId = 9, qty = 2.0) builds with id and mark at 0 and the rest null.
 */
data class UpdateWmsPackingItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("outboundItemId") val outboundItemId: Long,
    @SerializedName("goodsId") val goodsId: Long,
    @SerializedName("goodsCode") val goodsCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("qty") val qty: Double,
    @SerializedName("unitId") val unitId: Long? = null,
    @SerializedName("unitName") val unitName: String? = null,
    @SerializedName("packUnitId") val packUnitId: Long? = null,
    @SerializedName("packUnitName") val packUnitName: String? = null,
    @SerializedName("mark") val mark: Int = 0
)
