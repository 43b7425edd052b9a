package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 取消出库响应
 */
data class CancelOutboundResponse(
    @b_2("id") val id: Long,
    @b_2("status") val status: String
)
