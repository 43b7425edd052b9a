package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 扫码确认收货响应 */
data class ScanLocationResult(
    @SerializedName("itemId") val itemId: Long? = null,
    @SerializedName("actualQty") val actualQty: Double = 0.0,
    @SerializedName("scanStatus") val scanStatus: Int = 0,
)
