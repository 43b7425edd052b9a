package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 一键完成请求 */
data class QuickFinishRequest(
    @b_2("inboundId") val inboundId: Long? = null,
    @b_2("outboundId") val outboundId: Long? = null,
)
