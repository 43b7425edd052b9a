package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 数量更新项 */
data class QuantityUpdateItem(
    @b_2("itemId") val itemId: Long,
    @b_2("quantity") val quantity: Double,
)
