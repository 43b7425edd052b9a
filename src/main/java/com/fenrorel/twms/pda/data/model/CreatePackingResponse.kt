package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 创建包裹响应
 */
data class CreatePackingResponse(
    @SerializedName("packingId")
    val packingId: Long,
    
    @SerializedName("packingCode")
    val packingCode: String? = null
)
