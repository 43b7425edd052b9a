/*
 * Records one barcode scan into a given packing unit of the current outbound order. The request
 * carries the barcode, the quantity and an optional list of strings. On success it shows a toast
 * with the goods name, the packed count and the remaining count, then reloads with selectPacking.
 * A failure goes to scanErrorLiveData and clears busy.
 */
package app.outbound

import app.remote.ScanPackingCall
import com.fenrorel.twms.pda.data.model.ScanPackingRequest
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

internal class ScanPackingJob(
    private val items: List<String>?,
    private val barcode: String,
    private val quantity: Double,
    private val viewModel: PackingViewModel,
    private val packingId: Long,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // A null or empty items list is sent as null.
        val prev = items?.ifEmpty { null }
        val request = ScanPackingRequest(barcode, quantity, prev)
        when (val result = viewModel.repository.execute(ScanPackingCall(viewModel.repository, viewModel.outboundId, packingId, request))) {
            is Success -> {
                val packed = result.data
                viewModel.mutableToast.setValue(
                    "${packed.goodsName} 已装入 ${packed.qty.toInt()} 件，剩余 ${packed.remainQty.toInt()}",
                )
                viewModel.selectPacking(viewModel.outboundId)
            }
            is Failure -> {
                viewModel.scanErrorLiveData.value = result.message
                // Busy is cleared only on failure; the success branch leaves it unchanged here.
                viewModel.mutableBusy.value = false
            }
        }
    }
}
