package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 确认出库请求
 */
data class ConfirmOutboundRequest(
    @SerializedName("items") val items: List<ConfirmOutboundItem>? = null
)
