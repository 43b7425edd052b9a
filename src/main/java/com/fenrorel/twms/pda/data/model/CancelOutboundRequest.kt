package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 取消出库请求
 */
data class CancelOutboundRequest(
    @SerializedName("note") val note: String? = null
)
