package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 出库单明细确认
 */
data class ConfirmOutboundItem(
    @SerializedName("outboundItemId") val outboundItemId: Long,
    @SerializedName("actualNote") val actualNote: String? = null
)
