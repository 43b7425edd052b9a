/*
 * Reply to adding an item, carrying the new item's id or null.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class AddItemResult(@SerializedName("itemId") val itemId: Long? = null)
