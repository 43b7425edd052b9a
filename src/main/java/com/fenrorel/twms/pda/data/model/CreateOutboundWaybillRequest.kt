package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 生成出库单请求
 */
data class CreateOutboundWaybillRequest(
    @SerializedName("deptId") val deptId: Long
)
