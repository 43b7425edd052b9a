package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Every field has a default, so absent values read as null ids and names, and 0.0 quantities.
 */
data class ScanPackingResult(
    @b_2("packingItemId")
    val packingItemId: Long? = null,
    @b_2("goodsId")
    val goodsId: Long? = null,
    @b_2("goodsCode")
    val goodsCode: String? = null,
    @b_2("goodsName")
    val goodsName: String? = null,
    @b_2("qty")
    val qty: Double = 0.0,
    @b_2("remainQty")
    val remainQty: Double = 0.0,
)
