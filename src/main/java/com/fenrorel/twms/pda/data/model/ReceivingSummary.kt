package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 收货汇总状态 */
data class ReceivingSummary(
    @b_2("inboundId") val inboundId: Long,
    @b_2("totalItems") val totalItems: Int,
    @b_2("receivedItems") val receivedItems: Int,
    @b_2("totalPlanQty") val totalPlanQty: Double,
    @b_2("totalReceivedQty") val totalReceivedQty: Double,
)
