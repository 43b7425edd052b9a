package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 一键完成请求 */
data class QuickFinishRequest(
    @SerializedName("inboundId") val inboundId: Long? = null,
    @SerializedName("outboundId") val outboundId: Long? = null,
)
