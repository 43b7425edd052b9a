/*
 * Holds an inbound confirmation reply whose id and text status may both be null.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class InboundConfirmResult(
    @SerializedName("inboundId") val inboundId: Long?,
    @SerializedName("status") val status: String?
)
