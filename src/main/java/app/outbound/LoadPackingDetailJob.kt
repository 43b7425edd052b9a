/*
 * Runs one packing-detail request for the ids it was given and writes either the data or the error
 * message into PackingDetailViewModel's LiveData.
 */
package app.outbound

import app.remote.WmsPackingDetailCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/** Loads the packing's detail (GET v1/wms/outbound/{id}/packing/{packId}) into packing; busy clears on both outcomes. */
class LoadPackingDetailJob(
    private val vm: PackingDetailViewModel,
    private val outboundId: Long,
    private val packingId: Long,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val r = vm.repository.execute(WmsPackingDetailCall(vm.repository, outboundId, packingId))) {
            is Success -> vm.packingLiveData.value = r.data
            is Failure -> vm.mutableAlert.value = r.message
        }
        // Runs after either branch, so the busy flag raised by loadPacking drops whether the load
        // succeeded or failed.
        vm.mutableBusy.value = false
    }
}
