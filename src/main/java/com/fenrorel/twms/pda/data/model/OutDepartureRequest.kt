package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 出库发车请求体
 */
data class OutDepartureRequest(
    @SerializedName("carrierId") val carrierId: Long? = null,
    @SerializedName("transVehicleId") val transVehicleId: Long? = null,
    @SerializedName("driver") val driver: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("contact") val contact: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null
)
