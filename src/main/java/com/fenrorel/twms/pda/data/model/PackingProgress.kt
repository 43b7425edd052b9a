package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 装箱进度的聚合数据 */
data class PackingProgress(
    @SerializedName("totalQty") val totalQty: Double = 0.0,
    @SerializedName("packedQty") val packedQty: Double = 0.0,
    @SerializedName("items") val items: List<PackingProgressItem>? = null
)
