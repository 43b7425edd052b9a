package com.fenrorel.twms.pda.data.model

import com.google.gson.annotations.SerializedName

/**
 * PDA 库存 组件（仓库 选项 + 库位 选项）
 */
data class InventoryComp(
    @SerializedName("warehouses")
    val warehouses: List<CompOption>?,
    @SerializedName("locations")
    val locations: List<CompOption>?
)
