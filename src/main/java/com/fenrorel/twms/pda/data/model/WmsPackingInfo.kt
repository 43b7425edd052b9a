package com.fenrorel.twms.pda.data.model

import json.JsonName

/**
 * Holds the same fields as WmsPackingDetail except items. A zero weight, volume or itemCount can
 * mean the key was absent, not measured.
 */
data class WmsPackingInfo(
    @JsonName("id") val id: Long,
    @JsonName("code") val code: String? = null,
    @JsonName("seq") val seq: Int = 0,
    @JsonName("outboundId") val outboundId: Long? = null,
    @JsonName("weight") val weight: Double = 0.0,
    @JsonName("volume") val volume: Double = 0.0,
    @JsonName("itemCount") val itemCount: Int = 0,
    @JsonName("note") val note: String? = null,
    @JsonName("waybillId") val waybillId: Long? = null,
    @JsonName("waybillCode") val waybillCode: String? = null,
    @JsonName("waybillStatus") val waybillStatus: String? = null,
    @JsonName("externalCode") val externalCode: String? = null,
    @JsonName("expressLabelUrl") val expressLabelUrl: String? = null,
)
