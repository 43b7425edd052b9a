/*
 * Gson response model for a split, linking the new item to the original item's id and qty; keys
 * missing from the JSON keep these defaults.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class SplitItemResult(
    @SerializedName("newItemId")
    val newItemId: Long? = null,
    @SerializedName("originalItemId")
    val originalItemId: Long? = null,
    @SerializedName("originalQty")
    val originalQty: Double = 0.0,
    @SerializedName("splitQty")
    val splitQty: Double = 0.0,
)
