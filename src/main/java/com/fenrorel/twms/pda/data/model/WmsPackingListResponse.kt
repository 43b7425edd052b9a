package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * list defaults to null, not empty, so callers must check for null.
 */
data class WmsPackingListResponse(
    @b_2("count") val count: Long = 0,
    @b_2("list") val list: List<WmsPackingInfo>? = null,
)
