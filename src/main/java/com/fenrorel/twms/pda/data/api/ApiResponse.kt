package com.fenrorel.twms.pda.data.api

import x3.b_2

/**
 * 响应格式: {code, data, msg}
 */
data class ApiResponse<T>(
    @b_2("code") val code: Int = 0,
    @b_2("data") val data: T? = null,
    @b_2("msg")  val msg: String? = null
) {
    /**
     * Only code 0 counts as success; any other value is failure.
     */
    val isSuccess: Boolean get() = code == 0
}
