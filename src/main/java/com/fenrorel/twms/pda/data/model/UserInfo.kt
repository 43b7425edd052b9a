package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * id and username are non-null, while nickName and avatar may be null.
 */
data class UserInfo(
    @b_2("id")
    val id: Long,
    @b_2("username")
    val username: String,
    @b_2("nickName")
    val nickName: String?,
    @b_2("avatar")
    val avatar: String?
)
