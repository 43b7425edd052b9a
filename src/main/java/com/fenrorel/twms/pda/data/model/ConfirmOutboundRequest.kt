package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 确认出库请求
 */
data class ConfirmOutboundRequest(
    @b_2("items") val items: List<ConfirmOutboundItem>? = null
)
