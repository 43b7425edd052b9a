package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * One packing line. outboundItemId, goodsId and qty have no default and must always be given,
 * while id and mark fall back to 0.
 */
data class UpdateWmsPackingItem(
    @b_2("id") val id: Long = 0,
    @b_2("outboundItemId") val outboundItemId: Long,
    @b_2("goodsId") val goodsId: Long,
    @b_2("goodsCode") val goodsCode: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("qty") val qty: Double,
    @b_2("unitId") val unitId: Long? = null,
    @b_2("unitName") val unitName: String? = null,
    @b_2("packUnitId") val packUnitId: Long? = null,
    @b_2("packUnitName") val packUnitName: String? = null,
    @b_2("mark") val mark: Int = 0
)
