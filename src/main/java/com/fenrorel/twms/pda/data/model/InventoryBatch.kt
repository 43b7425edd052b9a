package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 批次库存信息
 */
data class InventoryBatch(
    @SerializedName("id")
    val id: Long,

    @SerializedName("goodsName")
    val goodsName: String?,

    @SerializedName("batchNo")
    val batchNo: String?,

    @SerializedName("quantity")
    val quantity: Double,

    @SerializedName("productionDate")
    val productionDate: Long,

    @SerializedName("expirationDate")
    val expirationDate: Long
)
