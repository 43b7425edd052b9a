package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 库存操作历史记录
 */
data class InventoryLog(
    @SerializedName("id") val id: Long,
    @SerializedName("goodsName") val goodsName: String?,
    @SerializedName("locationCode") val locationCode: String?,
    @SerializedName("changeType") val changeType: String?,
    @SerializedName("changeTypeName") val changeTypeName: String?,
    @SerializedName("changeQty") val changeQty: Double,
    @SerializedName("afterQty") val afterQty: Double,
    @SerializedName("sourceCode") val sourceCode: String?,
    @SerializedName("createdAt") val createdAt: Long
)
