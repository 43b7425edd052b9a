package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Every field is nullable, so callers must handle null matchedItems.
 */
data class InboundScanResult(
    @b_2("barcode") val barcode: String?,
    @b_2("goodsId") val goodsId: Long?,
    @b_2("goodsCode") val goodsCode: String?,
    @b_2("goodsName") val goodsName: String?,
    @b_2("matchedItems") val matchedItems: List<InboundItem>?
)
