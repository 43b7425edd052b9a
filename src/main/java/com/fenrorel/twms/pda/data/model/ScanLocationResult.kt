package com.fenrorel.twms.pda.data.model

import x3.b_2

/** 扫码确认收货响应 */
data class ScanLocationResult(
    @b_2("itemId") val itemId: Long? = null,
    @b_2("actualQty") val actualQty: Double = 0.0,
    @b_2("scanStatus") val scanStatus: Int = 0,
)
