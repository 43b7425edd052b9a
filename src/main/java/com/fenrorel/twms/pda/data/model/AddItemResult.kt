package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * itemId is nullable and defaults to null, so callers must handle it missing.
 */
data class AddItemResult(@b_2("itemId") val itemId: Long? = null)
