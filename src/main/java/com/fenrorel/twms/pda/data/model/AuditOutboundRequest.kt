package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 出库审核请求 */
data class AuditOutboundRequest(@b_2("type") val type: Int, @b_2("note") val note: String? = null)
