/*
 * Body for adding an item, where goods, actual quantity and location are required while batch and
 * the exception reason and remark may stay null.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class AddItemRequest(
    @SerializedName("goodsId")         val goodsId: Long,
    @SerializedName("actualQty")       val actualQty: Double,
    @SerializedName("locationId")      val locationId: Long,
    @SerializedName("batch")           val batch: String? = null,
    @SerializedName("exceptionReason") val exceptionReason: String? = null,
    @SerializedName("exceptionRemark") val exceptionRemark: String? = null
)
