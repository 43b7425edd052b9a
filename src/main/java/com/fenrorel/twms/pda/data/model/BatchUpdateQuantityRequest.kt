package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 批量更新数量请求
 */
data class BatchUpdateQuantityRequest(
    @b_2("inboundId")
    val inboundId: Long? = null,
    
    @b_2("outboundId")
    val outboundId: Long? = null,
    
    @b_2("items")
    val items: List<QuantityUpdateItem>
)
