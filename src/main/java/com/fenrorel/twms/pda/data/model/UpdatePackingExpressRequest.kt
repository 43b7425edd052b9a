/*
 * Gson request body carrying one required externalCode string.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class UpdatePackingExpressRequest(
    @SerializedName("externalCode") val externalCode: String
)
