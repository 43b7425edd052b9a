package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * driver, phone, contact and carrierId play no part in displayName.
 */
data class TmsTransVehicleCompItem(
    @b_2("id")
    val id: Long,

    @b_2("license")
    val license: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("driver")
    val driver: String? = null,

    @b_2("phone")
    val phone: String? = null,

    @b_2("contact")
    val contact: String? = null,

    @b_2("carrierId")
    val carrierId: Long? = null,
) {
    /**
     * Shows `license · name` when both are present (non-blank), otherwise
     * whichever is available, finally falling back to `#id`.
     */
    val displayName: String
        get() {
            // Blank strings count as missing, so a blank license falls through to name.
            val plate = license?.takeIf { it.isNotBlank() }
            val label = name?.takeIf { it.isNotBlank() }
            return when {
                // For example, license "A1" and name "Van" give "A1 · Van".
                plate != null && label != null -> "$plate · $label"
                plate != null -> plate
                label != null -> label
                else -> "#$id"
            }
        }
}
