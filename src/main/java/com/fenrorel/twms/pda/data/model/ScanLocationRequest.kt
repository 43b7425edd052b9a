package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 扫码确认收货请求 */
data class ScanLocationRequest(
    @b_2("itemId") val itemId: Long,
    @b_2("locationId") val locationId: Long,
    @b_2("actualQty") val actualQty: Double,
    @b_2("exceptionReason") val exceptionReason: String? = null,
    @b_2("exceptionRemark") val exceptionRemark: String? = null,
)
