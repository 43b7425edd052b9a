package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Body holding only the external code, which has no default and must always be supplied.
 */
data class UpdatePackingExpressRequest(
    @b_2("externalCode") val externalCode: String
)
