package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Only id is required, so displayName is never null; a blank code is shown as is.
 */
data class TmsCarrierCompItem(
    @b_2("id")
    val id: Long,

    @b_2("name")
    val name: String? = null,

    @b_2("code")
    val code: String? = null,
) {
    /**
     * Non-blank name, otherwise the code, otherwise `#id`.
     */
    val displayName: String
        get() = name?.takeIf { it.isNotBlank() } ?: code ?: "#$id"
}
