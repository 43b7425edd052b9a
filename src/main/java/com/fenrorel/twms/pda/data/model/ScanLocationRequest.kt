package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 扫码确认收货请求 */
data class ScanLocationRequest(
    @SerializedName("itemId") val itemId: Long,
    @SerializedName("locationId") val locationId: Long,
    @SerializedName("actualQty") val actualQty: Double,
    @SerializedName("exceptionReason") val exceptionReason: String? = null,
    @SerializedName("exceptionRemark") val exceptionRemark: String? = null,
)
