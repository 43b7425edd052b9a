/*
 * Pairs a count with a nullable list of packings; nothing here ties count to the list's size.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class WmsPackingListResponse(
    @SerializedName("count") val count: Long = 0,
    @SerializedName("list") val list: List<WmsPackingInfo>? = null,
)
