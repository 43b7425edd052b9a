package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Only id lacks a default; outboundItemId, goodsId and qty default to 0, so a zero can't be told
 * from unset.
 */
data class WmsPackingItemDetail(
    @b_2("id") val id: Long,
    @b_2("packingId") val packingId: Long? = null,
    @b_2("outboundItemId") val outboundItemId: Long = 0,
    @b_2("goodsId") val goodsId: Long = 0,
    @b_2("goodsCode") val goodsCode: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("qty") val qty: Double = 0.0,
    @b_2("unitId") val unitId: Long? = null,
    @b_2("unitName") val unitName: String? = null,
    @b_2("packUnitId") val packUnitId: Long? = null,
    @b_2("packUnitName") val packUnitName: String? = null,
    @b_2("note") val note: String? = null,
)
