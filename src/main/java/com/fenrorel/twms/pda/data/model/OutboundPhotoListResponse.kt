package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * items stays null when absent from the payload; total then defaults to 0.
 */
data class OutboundPhotoListResponse(
    @b_2("items") val items: List<OutboundPhoto>? = null,
    @b_2("total") val total: Int = 0
)
