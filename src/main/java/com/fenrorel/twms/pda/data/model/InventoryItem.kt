package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 库存项明细
 */
data class InventoryItem(
    @SerializedName("id")
    val id: Long,

    @SerializedName("goodsId")
    val goodsId: Long,

    @SerializedName("goodsCode")
    val goodsCode: String?,

    @SerializedName("goodsName")
    val goodsName: String?,

    @SerializedName("barcode")
    val barcode: String?,

    @SerializedName("spec")
    val spec: String?,

    @SerializedName("unitName")
    val unitName: String?,

    @SerializedName("warehouseName")
    val warehouseName: String?,

    @SerializedName("locationCode")
    val locationCode: String?,

    @SerializedName("locationName")
    val locationName: String?,

    @SerializedName("batchNo")
    val batchNo: String?,

    @SerializedName("quantity")
    val quantity: Double,

    @SerializedName("lockedQty")
    val lockedQty: Double,

    @SerializedName("availableQty")
    val availableQty: Double
)
