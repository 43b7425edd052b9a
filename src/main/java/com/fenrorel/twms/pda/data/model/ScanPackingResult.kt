/*
 * Gson response model for a packing scan; since every parameter has a default, Kotlin emits a
 * no-arg constructor, so keys missing from the JSON keep these defaults, such as qty 0.0.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class ScanPackingResult(
    @SerializedName("packingItemId")
    val packingItemId: Long? = null,
    @SerializedName("goodsId")
    val goodsId: Long? = null,
    @SerializedName("goodsCode")
    val goodsCode: String? = null,
    @SerializedName("goodsName")
    val goodsName: String? = null,
    @SerializedName("qty")
    val qty: Double = 0.0,
    @SerializedName("remainQty")
    val remainQty: Double = 0.0,
)
