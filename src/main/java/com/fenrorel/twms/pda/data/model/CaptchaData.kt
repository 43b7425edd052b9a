/*
 * Gson maps JSON idKey to captchaId and base64 to picPath.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class CaptchaData(
    @SerializedName("idKey")
    val captchaId: String,
    @SerializedName("base64")
    val picPath: String
)
