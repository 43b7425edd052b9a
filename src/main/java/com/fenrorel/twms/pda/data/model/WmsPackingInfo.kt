/*
 * Holds the same packing fields as WmsPackingDetail, under the same JSON keys, but without the
 * items list, so it carries only the package summary.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is required by the constructor; seq, weight, volume and itemCount default to zero, and
 * the other fields default to null.
 */
data class WmsPackingInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seq") val seq: Int = 0,
    @SerializedName("outboundId") val outboundId: Long? = null,
    @SerializedName("weight") val weight: Double = 0.0,
    @SerializedName("volume") val volume: Double = 0.0,
    @SerializedName("itemCount") val itemCount: Int = 0,
    @SerializedName("note") val note: String? = null,
    @SerializedName("waybillId") val waybillId: Long? = null,
    @SerializedName("waybillCode") val waybillCode: String? = null,
    @SerializedName("waybillStatus") val waybillStatus: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("expressLabelUrl") val expressLabelUrl: String? = null,
)
