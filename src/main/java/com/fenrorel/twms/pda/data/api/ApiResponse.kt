/*
 * Wraps a server reply of code, data and msg, where isSuccess holds only when code is 0.
 */
package com.fenrorel.twms.pda.data.api

import com.google.gson.annotations.SerializedName

/**
 * 响应格式: {code, data, msg}
 */
data class ApiResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: T? = null,
    @SerializedName("msg")  val msg: String? = null
) {
    val isSuccess: Boolean get() = code == 0
}
