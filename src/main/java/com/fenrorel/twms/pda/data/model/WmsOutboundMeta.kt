package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Only id must be given; deptId, consId, shipperId and warehouseId default to 0.
 */
data class WmsOutboundMeta(
    @b_2("id") val id: Long,
    @b_2("deptId") val deptId: Long = 0,
    @b_2("consId") val consId: Long = 0,
    @b_2("shipperId") val shipperId: Long = 0,
    @b_2("warehouseId") val warehouseId: Long = 0
)
