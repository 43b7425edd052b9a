package com.fenrorel.twms.pda.data.model

import x3.b_2

/** PDA 出库 - 装箱编号 */
data class PdaOutboundPacking(
    @b_2("id") val id: Long,
    @b_2("code") val code: String? = null,
    @b_2("seq") val seq: Int = 0,
    @b_2("status") val status: Int = 10, // 10=装箱中, 20=已完成
) {
    /**
     * Any status but 20 shows as packing, even unknown codes.
     */
    val statusText: String get() = if (status == 20) "已完成" else "装箱中"
    /**
     * Only exactly 10 is active, unlike statusText's fallback.
     */
    val isActive: Boolean get() = status == 10
}
