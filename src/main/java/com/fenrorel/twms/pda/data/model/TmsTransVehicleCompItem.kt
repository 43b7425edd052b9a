/*
 * Vehicle option model read by Gson, holding plate, driver contact details and an optional
 * carrierId link to a carrier, plus a computed label for display.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class TmsTransVehicleCompItem(
    @SerializedName("id")
    val id: Long,

    @SerializedName("license")
    val license: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("driver")
    val driver: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("contact")
    val contact: String? = null,

    @SerializedName("carrierId")
    val carrierId: Long? = null,
) {
    /**
     * Shows `license · name` when both are present (non-blank), otherwise
     * whichever is available, finally falling back to `#id`.
     */
    val displayName: String
        get() {
            // Blank strings become null so that the when below treats them as absent.
            val plate = license?.takeIf { it.isNotBlank() }
            val label = name?.takeIf { it.isNotBlank() }
            // For example, license "A123" with name "Van" gives "A123 · Van", and a blank license
            // with name "Van" gives "Van".
            return when {
                plate != null && label != null -> "$plate · $label"
                plate != null -> plate
                label != null -> label
                else -> "#$id"
            }
        }
}
