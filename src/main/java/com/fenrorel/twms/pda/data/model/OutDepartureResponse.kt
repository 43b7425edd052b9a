package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 出库发车响应体
 */
data class OutDepartureResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("status") val status: String? = null
)
