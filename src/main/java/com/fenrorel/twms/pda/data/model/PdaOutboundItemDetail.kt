package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 出库单详情中的商品行 */
data class PdaOutboundItemDetail(
    @b_2("id") val id: Long,
    @b_2("outboundId") val outboundId: Long? = null,
    @b_2("goodsId") val goodsId: Long? = null,
    @b_2("goodsCode") val goodsCode: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("qty") val qty: Double = 0.0,
    @b_2("packedQty") val packedQty: Double = 0.0,
    @b_2("actualQty") val actualQty: Double = 0.0,
    @b_2("unitName") val unitName: String? = null,
    @b_2("locationsId") val locationsId: Long? = null,
    @b_2("locationsName") val locationsName: String? = null,
)
