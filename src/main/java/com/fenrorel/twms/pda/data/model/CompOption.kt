package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Only code is nullable; every option needs a non-null id and name.
 */
data class CompOption(
    @b_2("id") val id: Long,
    @b_2("name") val name: String,
    @b_2("code") val code: String?
)
