package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 入库单详情
 */
data class InboundDetail(
    @SerializedName("id")          val id: Long,
    @SerializedName("code")        val code: String,
    @SerializedName("status")      val status: String?,
    @SerializedName("statusName")  val statusName: String?,
    @SerializedName("name")        val name: String?,
    @SerializedName("type")        val type: String?,
    @SerializedName("typeName")    val typeName: String?,
    @SerializedName("batch")       val batch: String?,
    @SerializedName("orderCode")   val orderCode: String?,
    @SerializedName("note")        val note: String?,
    @SerializedName("shipperId")   val shipperId: Long?,
    @SerializedName("shipperName") val shipperName: String?,
    @SerializedName("warehouseId") val warehouseId: Long?,
    @SerializedName("warehouseName") val warehouseName: String?,
    @SerializedName("totalItems")  val totalItems: Int?,
    @SerializedName("totalQuantity") val totalQuantity: Double?,
    @SerializedName("recordDate")  val recordDate: Long?,
    @SerializedName("createTime")  val createTime: Long?,
    @SerializedName("items")       val items: List<InboundItem>?
)
