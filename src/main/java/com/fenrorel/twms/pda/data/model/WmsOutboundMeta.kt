/*
 * Gson-mapped outbound record that pairs an id with deptId, consId, shipperId and warehouseId.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is required, and any of the other ids left out of the constructor defaults to 0.
 */
data class WmsOutboundMeta(
    @SerializedName("id") val id: Long,
    @SerializedName("deptId") val deptId: Long = 0,
    @SerializedName("consId") val consId: Long = 0,
    @SerializedName("shipperId") val shipperId: Long = 0,
    @SerializedName("warehouseId") val warehouseId: Long = 0
)
