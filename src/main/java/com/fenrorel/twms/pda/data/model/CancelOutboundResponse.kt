package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 取消出库响应
 */
data class CancelOutboundResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: String
)
