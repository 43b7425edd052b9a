package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 批量更新数量请求
 */
data class BatchUpdateQuantityRequest(
    @SerializedName("inboundId")
    val inboundId: Long? = null,
    
    @SerializedName("outboundId")
    val outboundId: Long? = null,
    
    @SerializedName("items")
    val items: List<QuantityUpdateItem>
)
