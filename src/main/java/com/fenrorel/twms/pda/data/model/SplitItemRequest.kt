/*
 * Gson request body for splitting an item: splitQty is required, while locationId and the
 * exception reason and remark default to null.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class SplitItemRequest(
    @SerializedName("splitQty")
    val splitQty: Double,
    @SerializedName("locationId")
    val locationId: Long? = null,
    @SerializedName("exceptionReason")
    val exceptionReason: String? = null,
    @SerializedName("exceptionRemark")
    val exceptionRemark: String? = null,
)
