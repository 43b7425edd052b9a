/*
 * Gson-mapped packing box whose integer status drives its display text and active flag.
 */
package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/** PDA 出库 - 装箱编号 */
data class PdaOutboundPacking(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seq") val seq: Int = 0,
    @SerializedName("status") val status: Int = 10, // 10=装箱中, 20=已完成
) {
    /**
     * Any status other than 20, including unknown codes, reads as still packing.
     */
    val statusText: String get() = if (status == 20) "已完成" else "装箱中"
    /**
     * Only 10 counts as active, so a code like 30 shows as packing but is not active.
     */
    val isActive: Boolean get() = status == 10
}
