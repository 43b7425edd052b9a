/*
 * Maps one goods record from JSON, each property under a key of the same name.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * The id and integer status are non-null, while the code, name, barcode, spec, category, unit and
 * status text may all be null.
 */
data class GoodsItem(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("spec") val spec: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("unitName") val unitName: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("statusName") val statusName: String?
)
