package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * When unset, weight is 0.0 but volume stays null. items has no default, though the list may be
 * empty.
 */
data class UpdateWmsPackingRequest(
    @b_2("note") val note: String? = null,
    @b_2("weight") val weight: Double = 0.0,
    @b_2("volume") val volume: Double? = null,
    @b_2("items") val items: List<UpdateWmsPackingItem>
)
