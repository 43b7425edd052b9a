package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * 菜单权限
 */
data class MenuAuthority(
    @SerializedName("authority") val authority: String? = null
)
