package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * A scan without an explicit qty counts as one unit; anti-counterfeit codes default to null.
 */
data class ScanPackingRequest(
    @b_2("barcode")
    val barcode: String,
    @b_2("qty")
    val qty: Double = 1.0,
    @b_2("antiCounterfeitCodes")
    val antiCounterfeitCodes: List<String>? = null,
)
