/*
 * Wraps a nullable list of category options read from the JSON key categories.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class GoodsComp(
    @SerializedName("categories") val categories: List<CompOption>?,
)
