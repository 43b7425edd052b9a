package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 当前用户信息
 */
data class MyUserInfo(
    @SerializedName("userId") val userId: Long,
    @SerializedName("username") val username: String,
    @SerializedName("isAdmin") val isAdmin: Boolean = false,
    @SerializedName("authorities") val authorities: List<MenuAuthority>? = null
)
