package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * actualQty is a Double, so fractional quantities are allowed; batch and exception fields are
 * optional.
 */
data class AddItemRequest(
    @b_2("goodsId")         val goodsId: Long,
    @b_2("actualQty")       val actualQty: Double,
    @b_2("locationId")      val locationId: Long,
    @b_2("batch")           val batch: String? = null,
    @b_2("exceptionReason") val exceptionReason: String? = null,
    @b_2("exceptionRemark") val exceptionRemark: String? = null
)
