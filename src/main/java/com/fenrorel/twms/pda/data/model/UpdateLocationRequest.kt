package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Carries only the target location, which is required and has no default.
 */
data class UpdateLocationRequest(
    @b_2("locationId")
    val locationId: Long,
)
