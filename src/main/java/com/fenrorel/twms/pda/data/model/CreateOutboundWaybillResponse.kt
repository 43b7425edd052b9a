package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 生成出库单响应
 */
data class CreateOutboundWaybillResponse(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("code") val code: String? = null
)
