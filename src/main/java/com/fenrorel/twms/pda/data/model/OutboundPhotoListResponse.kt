/*
 * Gson-parsed page of outbound photos; absent items stay null, absent total is zero.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class OutboundPhotoListResponse(
    @SerializedName("items") val items: List<OutboundPhoto>? = null,
    @SerializedName("total") val total: Int = 0
)
