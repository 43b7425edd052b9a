/*
 * Maps one unit record from JSON.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs an id and unit name with a numeric ratio and a flag marking the base unit.
 */
data class GoodsUnit(
    @SerializedName("id") val id: Long,
    @SerializedName("unitName") val unitName: String,
    @SerializedName("ratio") val ratio: Double,
    @SerializedName("isBase") val isBase: Boolean
)
