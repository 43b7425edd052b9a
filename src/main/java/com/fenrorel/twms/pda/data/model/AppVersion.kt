package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Every field has a default, so an empty object reads as no update, no forced upgrade.
 */
data class AppVersion(
    @b_2("hasUpdate") val hasUpdate: Boolean = false,
    @b_2("forceUpgrade") val forceUpgrade: Boolean = false,
    @b_2("version")      val version: String = "",
    @b_2("releaseNotes") val releaseNotes: String = "",
    @b_2("downloadUrl")  val downloadUrl: String = "",
    @b_2("fileName")     val fileName: String = "",
    @b_2("fileSize")     val fileSize: Long = 0
)
