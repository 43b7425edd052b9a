package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 确认出库响应
 */
data class ConfirmOutboundResponse(
    @SerializedName("outboundId") val outboundId: Long? = null,
    @SerializedName("status") val status: String? = null
)
