package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * picPath is tagged "base64" and captchaId "idKey", so names differ from keys.
 */
data class CaptchaData(
    @b_2("idKey")
    val captchaId: String,
    @b_2("base64")
    val picPath: String
)
