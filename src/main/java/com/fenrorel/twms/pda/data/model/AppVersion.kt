/*
 * Result of an update check, with the update and forced-upgrade flags plus version, notes,
 * download URL, file name and size. Every field has a default, so a missing one comes back false,
 * empty or zero.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("hasUpdate") val hasUpdate: Boolean = false,
    @SerializedName("forceUpgrade") val forceUpgrade: Boolean = false,
    @SerializedName("version")      val version: String = "",
    @SerializedName("releaseNotes") val releaseNotes: String = "",
    @SerializedName("downloadUrl")  val downloadUrl: String = "",
    @SerializedName("fileName")     val fileName: String = "",
    @SerializedName("fileSize")     val fileSize: Long = 0
)
