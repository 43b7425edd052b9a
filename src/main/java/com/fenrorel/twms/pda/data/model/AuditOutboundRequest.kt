package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** 出库审核请求 */
data class AuditOutboundRequest(@SerializedName("type") val type: Int, @SerializedName("note") val note: String? = null)
