package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 确认出库响应
 */
data class ConfirmOutboundResponse(
    @b_2("outboundId") val outboundId: Long? = null,
    @b_2("status") val status: String? = null
)
