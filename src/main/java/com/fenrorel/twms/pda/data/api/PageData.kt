package com.fenrorel.twms.pda.data.api

import x3.b_2

/**
 * The JSON key "count" maps to total; list defaults to empty.
 */
data class PageData<T>(
    @b_2("list")  val list: List<T> = emptyList(),
    @b_2("count") val total: Long = 0
)
