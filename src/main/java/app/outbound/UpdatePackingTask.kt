/*
 * Writes an edited packing for the ids held in PackingDetailViewModel. Success posts a toast and
 * reloads the detail, and failure posts the alert.
 */
package app.outbound

import app.remote.UpdateWmsPackingCall
import app.result.Failure
import app.result.Success
import com.fenrorel.twms.pda.data.model.UpdateWmsPackingRequest
import kotlin.coroutines.Continuation

/** Saves the edited rows (PUT v1/wms/outbound/{id}/packing/{packId}), then reloads the detail. */
class UpdatePackingTask(
    private val vm: PackingDetailViewModel,
    private val request: UpdateWmsPackingRequest,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The ids are read from the view model when the task runs, so they belong to the packing
        // most recently passed to loadPacking.
        when (val r = vm.repository.execute(UpdateWmsPackingCall(vm.repository, vm.outboundId, vm.packingId, request))) {
            is Success -> {
                vm.mutableToast.value = "装箱单已保存"
                // loadPacking keeps busy on until the reload ends.
                vm.loadPacking(vm.outboundId, vm.packingId)
            }
            is Failure -> {
                vm.mutableAlert.value = r.message
                vm.mutableBusy.value = false
            }
        }
    }
}
