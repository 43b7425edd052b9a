/*
 * Carrier option model read by Gson, with a label computed for display.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only name is checked for blank: a blank name with code "" yields "", while null name and code
 * with id 7 yield "#7".
 */
data class TmsCarrierCompItem(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("code")
    val code: String? = null,
) {
    /**
     * Non-blank name, otherwise the code, otherwise `#id`.
     */
    val displayName: String
        get() = name?.takeIf { it.isNotBlank() } ?: code ?: "#$id"
}
