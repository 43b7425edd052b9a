package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 出库单详情
 */
data class PdaOutboundDetail(
    @b_2("id") val id: Long,
    @b_2("code") val code: String,
    @b_2("name") val name: String? = null,
    @b_2("status") val status: String? = null,
    @b_2("statusName") val statusName: String? = null,
    @b_2("type") val type: String? = null,
    @b_2("typeName") val typeName: String? = null,
    @b_2("shipperName") val shipperName: String? = null,
    @b_2("shipperId") val shipperId: Long? = null,
    @b_2("warehouseId") val warehouseId: Long? = null,
    @b_2("warehouseName") val warehouseName: String? = null,
    @b_2("orderCode") val orderCode: String? = null,
    @b_2("note") val note: String? = null,
    @b_2("totalItems") val totalItems: Int? = null,
    @b_2("totalQuantity") val totalQuantity: Double? = null,
    @b_2("createTime") val createTime: Long? = null,
    @b_2("recordDate") val recordDate: Long? = null,
    @b_2("items") val items: List<PdaOutboundItemDetail>? = null,
    @b_2("packings") val packings: List<PdaOutboundPacking>? = null
)
