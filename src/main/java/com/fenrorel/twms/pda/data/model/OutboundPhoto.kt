package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 出库出货照片
 */
data class OutboundPhoto(
    @SerializedName("id") val id: Long,
    @SerializedName("attachmentId") val attachmentId: Long,
    @SerializedName("url") val url: String,
    @SerializedName("maker") val maker: String? = null,
    @SerializedName("createTime") val createTime: Long? = null
)
