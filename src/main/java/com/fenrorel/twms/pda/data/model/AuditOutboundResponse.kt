/*
 * Reply to an outbound audit, giving the record id and its status text.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

data class AuditOutboundResponse(@SerializedName("id") val id: Long, @SerializedName("status") val status: String)
