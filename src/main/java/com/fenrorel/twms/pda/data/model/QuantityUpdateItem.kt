package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 数量更新项 */
data class QuantityUpdateItem(
    @SerializedName("itemId") val itemId: Long,
    @SerializedName("quantity") val quantity: Double,
)
