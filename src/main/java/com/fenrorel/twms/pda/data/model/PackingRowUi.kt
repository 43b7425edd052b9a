/*
 * List-row model that derives its label and active flag from the status code.
 */
package com.fenrorel.twms.pda.data.model

/** 列表行 UI 模型 */
data class PackingRowUi(
    val id: Long,
    val code: String?,
    val seq: Int,
    val status: Int,
    val waybillId: Long?,
    val waybillCode: String?,
    val externalCode: String?,
    val expressLabelUrl: String?
) {
    /**
     * Only status 20 gets the first label; every other code, including 10, gets the second.
     */
    val statusText: String
        get() = if (status == 20) "\u5df2\u5b8c\u6210" else "\u88c5\u7bb1\u4e2d"

    val isActive: Boolean
        get() = status == 10
}
