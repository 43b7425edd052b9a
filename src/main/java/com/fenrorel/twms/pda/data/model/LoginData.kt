package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 登录返回数据
 */
data class LoginData(
    @SerializedName("token") val token: String
)
