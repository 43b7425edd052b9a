package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 生成出库单响应
 */
data class CreateOutboundWaybillResponse(
    @b_2("id") val id: Long = 0,
    @b_2("code") val code: String? = null
)
