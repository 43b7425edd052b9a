package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 入库单详情
 */
data class InboundDetail(
    @b_2("id")          val id: Long,
    @b_2("code")        val code: String,
    @b_2("status")      val status: String?,
    @b_2("statusName")  val statusName: String?,
    @b_2("name")        val name: String?,
    @b_2("type")        val type: String?,
    @b_2("typeName")    val typeName: String?,
    @b_2("batch")       val batch: String?,
    @b_2("orderCode")   val orderCode: String?,
    @b_2("note")        val note: String?,
    @b_2("shipperId")   val shipperId: Long?,
    @b_2("shipperName") val shipperName: String?,
    @b_2("warehouseId") val warehouseId: Long?,
    @b_2("warehouseName") val warehouseName: String?,
    @b_2("totalItems")  val totalItems: Int?,
    @b_2("totalQuantity") val totalQuantity: Double?,
    @b_2("recordDate")  val recordDate: Long?,
    @b_2("createTime")  val createTime: Long?,
    @b_2("items")       val items: List<InboundItem>?
)
