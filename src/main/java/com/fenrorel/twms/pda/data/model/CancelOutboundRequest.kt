package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 取消出库请求
 */
data class CancelOutboundRequest(
    @b_2("note") val note: String? = null
)
