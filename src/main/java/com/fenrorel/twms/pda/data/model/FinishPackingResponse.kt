/*
 * Holds the packing id and an integer status, mapped by Gson from same-named JSON keys.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class FinishPackingResponse(
    @SerializedName("packingId") val packingId: Long,
    @SerializedName("status") val status: Int = 0
)
