package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 收货汇总状态 */
data class ReceivingSummary(
    @SerializedName("inboundId") val inboundId: Long,
    @SerializedName("totalItems") val totalItems: Int,
    @SerializedName("receivedItems") val receivedItems: Int,
    @SerializedName("totalPlanQty") val totalPlanQty: Double,
    @SerializedName("totalReceivedQty") val totalReceivedQty: Double,
)
