package com.fenrorel.twms.pda.data.model

import x3.b_2

// ========== 完成收货 ==========

/**
 * 完成收货请求
 */
data class CompleteReceivingRequest(
    @b_2("inboundId") val inboundId: Long  // 入库单ID
)
