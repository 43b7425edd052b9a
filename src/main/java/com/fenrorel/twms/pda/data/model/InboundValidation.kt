package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 入库单验证后返回的信息
 */
data class InboundValidation(
    @SerializedName("id")
    val id: Long,

    @SerializedName("code")
    val code: String,

    @SerializedName("status")
    val status: String?,

    @SerializedName("statusName")
    val statusName: String?,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("shipperName")
    val shipperName: String? = null,

    @SerializedName("warehouseName")
    val warehouseName: String? = null,

    @SerializedName("totalItems")
    val totalItems: Int? = null,

    @SerializedName("totalQuantity")
    val totalQuantity: Double? = null,

    @SerializedName("scannedItems")
    val scannedItems: Int? = null,

    @SerializedName("createTime")
    val createTime: Long? = null
)
