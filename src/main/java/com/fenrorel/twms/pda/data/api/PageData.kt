/*
 * One page of items, with the server's count field read into total.
 */
package com.fenrorel.twms.pda.data.api

import com.google.gson.annotations.SerializedName

data class PageData<T>(
    @SerializedName("list")  val list: List<T> = emptyList(),
    @SerializedName("count") val total: Long = 0
)
