package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * 创建包裹响应
 */
data class CreatePackingResponse(
    @b_2("packingId")
    val packingId: Long,
    
    @b_2("packingCode")
    val packingCode: String? = null
)
