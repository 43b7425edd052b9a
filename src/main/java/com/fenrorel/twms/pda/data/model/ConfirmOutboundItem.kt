package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 出库单明细确认
 */
data class ConfirmOutboundItem(
    @b_2("outboundItemId") val outboundItemId: Long,
    @b_2("actualNote") val actualNote: String? = null
)
