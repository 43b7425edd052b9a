package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 物料维度的装箱进度 */
data class PackingProgressItem(
    @SerializedName("outboundItemId") val outboundItemId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("goodsCode") val goodsCode: String? = null,
    @SerializedName("qty") val qty: Double = 0.0,
    @SerializedName("packedQty") val packedQty: Double = 0.0
)
