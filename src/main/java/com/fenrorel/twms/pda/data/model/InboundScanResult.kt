/*
 * Carries a barcode lookup reply: the identified goods and any inbound lines matching it, all
 * nullable, including the list.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class InboundScanResult(
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("goodsId") val goodsId: Long?,
    @SerializedName("goodsCode") val goodsCode: String?,
    @SerializedName("goodsName") val goodsName: String?,
    @SerializedName("matchedItems") val matchedItems: List<InboundItem>?
)
