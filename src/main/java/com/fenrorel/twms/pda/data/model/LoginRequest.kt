package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

// ==================== 认证相关 ====================

/**
 * 登录请求
 */
data class LoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("idKey") val captchaId: String,
    @SerializedName("captcha") val captcha: String
)
