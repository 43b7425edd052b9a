/*
 * Gson-read option of id, name and code; only code is declared nullable.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class CompOption(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String?
)
