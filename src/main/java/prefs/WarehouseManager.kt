/*
 * Reads the chosen warehouse back from the "warehouse" preferences, where the stored id alone
 * decides whether one is chosen.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.fenrorel.twms.pda.data.model.Warehouse

/** The chosen warehouse: warehouse_id (-1 = none), warehouse_name, warehouse_code, warehouse_full_name. */
class WarehouseManager(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("warehouse", Context.MODE_PRIVATE)

    fun getSavedWarehouse(): Warehouse? {
        // A missing key also yields -1, so an empty store reads as no warehouse.
        val id = prefs.getLong("warehouse_id", -1L)
        if (id == -1L) return null
        // A missing name becomes the empty string; a missing code or full name stays null.
        return Warehouse(id, prefs.getString("warehouse_name", null) ?: "", prefs.getString("warehouse_code", null), prefs.getString("warehouse_full_name", null))
    }
}
