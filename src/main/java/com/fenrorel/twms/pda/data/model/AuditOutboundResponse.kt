package com.fenrorel.twms.pda.data.model

import x3.b_2

/**
 * Neither field has a default, so both id and status must be supplied.
 */
data class AuditOutboundResponse(@b_2("id") val id: Long, @b_2("status") val status: String)
