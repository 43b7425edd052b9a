package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Only splitQty is required; location and exception details default to null when not given.
 */
data class SplitItemRequest(
    @b_2("splitQty")
    val splitQty: Double,
    @b_2("locationId")
    val locationId: Long? = null,
    @b_2("exceptionReason")
    val exceptionReason: String? = null,
    @b_2("exceptionRemark")
    val exceptionRemark: String? = null,
)
