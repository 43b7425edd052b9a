package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 装箱进度的聚合数据 */
data class PackingProgress(
    @b_2("totalQty") val totalQty: Double = 0.0,
    @b_2("packedQty") val packedQty: Double = 0.0,
    @b_2("items") val items: List<PackingProgressItem>? = null
)
