package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 出库单详情
 */
data class PdaOutboundDetail(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusName") val statusName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("typeName") val typeName: String? = null,
    @SerializedName("shipperName") val shipperName: String? = null,
    @SerializedName("shipperId") val shipperId: Long? = null,
    @SerializedName("warehouseId") val warehouseId: Long? = null,
    @SerializedName("warehouseName") val warehouseName: String? = null,
    @SerializedName("orderCode") val orderCode: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("totalItems") val totalItems: Int? = null,
    @SerializedName("totalQuantity") val totalQuantity: Double? = null,
    @SerializedName("createTime") val createTime: Long? = null,
    @SerializedName("recordDate") val recordDate: Long? = null,
    @SerializedName("items") val items: List<PdaOutboundItemDetail>? = null,
    @SerializedName("packings") val packings: List<PdaOutboundPacking>? = null
)
