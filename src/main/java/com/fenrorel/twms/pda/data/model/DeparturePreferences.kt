package com.fenrorel.twms.pda.data.model

/**
 * DeparturePreferences holds optional departure selections.
 * It aggregates carrier/vehicle and driver/phone/contact optional values.
 */
data class DeparturePreferences(
    val carrierId: Long? = null,
    val carrierName: String? = null,
    val transVehicleId: Long? = null,
    val transVehicleLicense: String? = null,
    val driver: String? = null,
    val phone: String? = null,
    val contact: String? = null
) {
    /** Returns true when the ids are null and driver, phone and contact are null/blank; the names are not checked. */
    fun isEmpty(): Boolean {
        // Ids are compared only to null, so an id of 0 counts as set, while whitespace-only
        // driver, phone or contact counts as unset.
        return carrierId == null && transVehicleId == null &&
            driver.isNullOrBlank() && phone.isNullOrBlank() && contact.isNullOrBlank()
    }
}
