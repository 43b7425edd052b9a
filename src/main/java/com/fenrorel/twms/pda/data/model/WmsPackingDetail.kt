package com.fenrorel.twms.pda.data.model

import json.JsonName

/**
 * Only id has no default, so it must be supplied; absent numbers read as zero, while absent text,
 * ids and items read as null rather than empty.
 */
data class WmsPackingDetail(
    @JsonName("id") val id: Long,
    @JsonName("code") val code: String? = null,
    @JsonName("seq") val seq: Int = 0,
    @JsonName("outboundId") val outboundId: Long? = null,
    @JsonName("note") val note: String? = null,
    @JsonName("weight") val weight: Double = 0.0,
    @JsonName("volume") val volume: Double = 0.0,
    @JsonName("itemCount") val itemCount: Int = 0,
    @JsonName("waybillId") val waybillId: Long? = null,
    @JsonName("waybillCode") val waybillCode: String? = null,
    @JsonName("waybillStatus") val waybillStatus: String? = null,
    @JsonName("externalCode") val externalCode: String? = null,
    @JsonName("expressLabelUrl") val expressLabelUrl: String? = null,
    @JsonName("items") val items: List<WmsPackingItemDetail>? = null,
)
