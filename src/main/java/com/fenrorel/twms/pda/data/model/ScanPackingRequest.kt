/*
 * Gson request body for one packing scan: qty defaults to 1.0 and antiCounterfeitCodes to null.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class ScanPackingRequest(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("qty")
    val qty: Double = 1.0,
    @SerializedName("antiCounterfeitCodes")
    val antiCounterfeitCodes: List<String>? = null,
)
