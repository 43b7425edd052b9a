/*
 * Gson-mapped warehouse record: id and name are declared non-null, and code and fullName may be
 * null.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class Warehouse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String?,
    @SerializedName("fullName")
    val fullName: String?
)
