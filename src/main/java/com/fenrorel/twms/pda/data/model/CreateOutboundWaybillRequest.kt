package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 生成出库单请求
 */
data class CreateOutboundWaybillRequest(
    @b_2("deptId") val deptId: Long
)
