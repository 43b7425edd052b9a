package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 物料维度的装箱进度 */
data class PackingProgressItem(
    @b_2("outboundItemId") val outboundItemId: Long? = null,
    @b_2("name") val name: String? = null,
    @b_2("goodsCode") val goodsCode: String? = null,
    @b_2("qty") val qty: Double = 0.0,
    @b_2("packedQty") val packedQty: Double = 0.0
)
