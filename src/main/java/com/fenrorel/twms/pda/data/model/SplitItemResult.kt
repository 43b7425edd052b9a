package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Absent item ids read as null and absent quantities as 0.0.
 */
data class SplitItemResult(
    @b_2("newItemId")
    val newItemId: Long? = null,
    @b_2("originalItemId")
    val originalItemId: Long? = null,
    @b_2("originalQty")
    val originalQty: Double = 0.0,
    @b_2("splitQty")
    val splitQty: Double = 0.0,
)
