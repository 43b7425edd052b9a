package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Only id and name are non-null; code and fullName may be null.
 */
data class Warehouse(
    @b_2("id")
    val id: Long,
    @b_2("name")
    val name: String,
    @b_2("code")
    val code: String?,
    @b_2("fullName")
    val fullName: String?
)
