/*
 * Holds one packing record read from JSON, with each property tied to its JSON key by Gson's
 * SerializedName, plus the list of packed item lines.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id has no default and must be passed when built in Kotlin; items defaults to null rather
 * than an empty list, so callers must handle both.
 */
data class WmsPackingDetail(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seq") val seq: Int = 0,
    @SerializedName("outboundId") val outboundId: Long? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("weight") val weight: Double = 0.0,
    @SerializedName("volume") val volume: Double = 0.0,
    @SerializedName("itemCount") val itemCount: Int = 0,
    @SerializedName("waybillId") val waybillId: Long? = null,
    @SerializedName("waybillCode") val waybillCode: String? = null,
    @SerializedName("waybillStatus") val waybillStatus: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("expressLabelUrl") val expressLabelUrl: String? = null,
    @SerializedName("items") val items: List<WmsPackingItemDetail>? = null,
)
