package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 出库单详情中的商品行 */
data class PdaOutboundItemDetail(
    @SerializedName("id") val id: Long,
    @SerializedName("outboundId") val outboundId: Long? = null,
    @SerializedName("goodsId") val goodsId: Long? = null,
    @SerializedName("goodsCode") val goodsCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("qty") val qty: Double = 0.0,
    @SerializedName("packedQty") val packedQty: Double = 0.0,
    @SerializedName("actualQty") val actualQty: Double = 0.0,
    @SerializedName("unitName") val unitName: String? = null,
    @SerializedName("locationsId") val locationsId: Long? = null,
    @SerializedName("locationsName") val locationsName: String? = null,
)
