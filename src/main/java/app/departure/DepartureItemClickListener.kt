/*
 * Handles a tap in a carrier or vehicle pick list by writing the chosen item's id and display name
 * into the view model's preferences, then closes the dialog. items must be the list the dialog
 * shows, so that which indexes the same entry, and its element type must match mode.
 */
package app.departure

import android.content.DialogInterface
import com.fenrorel.twms.pda.data.model.DeparturePreferences
import com.fenrorel.twms.pda.data.model.TmsCarrierCompItem
import com.fenrorel.twms.pda.data.model.TmsTransVehicleCompItem
import com.fenrorel.twms.pda.ui.outbound.departure.DepartureFragment

/**
 * 派车 - 承运商/车辆选择弹窗的点击回调
 *
 * [mode] 0 = 车辆选择; 其他 = 承运商选择.
 */
internal class DepartureItemClickListener(
    private val items: List<Any>,
    private val fragment: DepartureFragment,
    private val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: android.content.DialogInterface,
        which: Int,
    ): Unit = with(fragment) {
        when (mode) {
            0 -> {
                val item = items[which] as TmsTransVehicleCompItem
                val preferences = viewModel.preferences
                preferences.value = preferences.value?.copy(
                    transVehicleId = item.id,
                    transVehicleLicense = item.displayName,
                )
                dialog.dismiss()
            }
            else -> {
                val item = items[which] as TmsCarrierCompItem
                val model = viewModel
                // Unlike the vehicle branch, a missing preferences value starts from defaults, so
                // a carrier choice is still recorded.
                val current = model.preferences.value ?: DeparturePreferences()
                // 更换承运商时清空已选车辆
                val carrierChanged = current.carrierId != item.id
                model.preferences.value = current.copy(
                    carrierId = item.id,
                    carrierName = item.displayName,
                    transVehicleId = if (carrierChanged) null else current.transVehicleId,
                    transVehicleLicense = if (carrierChanged) null else current.transVehicleLicense,
                )
                // Clears the old vehicle list and loads vehicles for the chosen carrier by id,
                // even when the same carrier is picked again.
                model.vehicles.value = emptyList()
                model.loadVehicles(item.id)
                dialog.dismiss()
            }
        }
    }
}
