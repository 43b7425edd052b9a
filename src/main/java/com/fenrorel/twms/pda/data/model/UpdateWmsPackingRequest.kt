/*
 * Gson request body for a packing update that wraps a list of UpdateWmsPackingItem lines.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only items is required; weight defaults to 0.0, and note and volume to null.
 */
data class UpdateWmsPackingRequest(
    @SerializedName("note") val note: String? = null,
    @SerializedName("weight") val weight: Double = 0.0,
    @SerializedName("volume") val volume: Double? = null,
    @SerializedName("items") val items: List<UpdateWmsPackingItem>
)
