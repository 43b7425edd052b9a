/*
 * Gson request body carrying only the required target locationId.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class UpdateLocationRequest(
    @SerializedName("locationId")
    val locationId: Long,
)
