/*
 * Sends a scanned express code for the packing whose ids PackingDetailViewModel stored, then
 * either reloads the detail or reports the failure.
 */
package app.outbound

import app.remote.UpdatePackingExpressCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/** Saves the packing's express code (PUT …/packing/{packId}/express), then reloads the detail. */
class ScanBarcodeJob(
    private val vm: PackingDetailViewModel,
    private val code: String,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val r = vm.repository.execute(UpdatePackingExpressCall(vm.repository, vm.outboundId, vm.packingId, code))) {
            is Success -> {
                vm.mutableToast.value = "快递单号已保存"
                // Busy is not cleared here, because loadPacking raises it again and
                // LoadPackingDetailJob clears it once the reload ends.
                vm.loadPacking(vm.outboundId, vm.packingId)
            }
            is Failure -> {
                vm.mutableAlert.value = r.message
                vm.mutableBusy.value = false
            }
        }
    }
}
