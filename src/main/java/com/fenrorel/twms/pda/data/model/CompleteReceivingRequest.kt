package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

// ========== 完成收货 ==========

/**
 * 完成收货请求
 */
data class CompleteReceivingRequest(
    @SerializedName("inboundId") val inboundId: Long  // 入库单ID
)
