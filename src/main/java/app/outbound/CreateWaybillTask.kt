/*
 * Creates a waybill in two steps. It first fetches outbound metadata to get the department id,
 * then posts the waybill request with that id and reloads the packing. Each failure path shows an
 * alert and clears busy, while success leaves busy for loadPacking to handle.
 */
package app.outbound

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

import app.remote.CreateWaybillCall
import app.remote.WmsOutboundMetaCall
import com.fenrorel.twms.pda.data.model.CreateOutboundWaybillRequest

internal suspend fun PackingDetailViewModel.createWaybill() {
    val metaResult = repository.execute(WmsOutboundMetaCall(repository, outboundId))
    when (metaResult) {
        is Success -> {
            val meta = metaResult.data
            val deptId = meta.deptId
            // A department id of zero or less ends the flow here with an alert. As a result, no
            // waybill request is ever built without a positive department.
            if (deptId <= 0) {
                mutableAlert.value = "出库单缺少部门信息，无法创建运单"
                mutableBusy.value = false
                return
            }
            when (val r = repository.execute(CreateWaybillCall(repository, outboundId, CreateOutboundWaybillRequest(deptId)))) {
                is Success -> {
                    mutableToast.value = "运单已创建"
                    // Busy is not reset on success; it stays set while loadPacking runs.
                    loadPacking(outboundId, packingId)
                }
                is Failure -> {
                    mutableAlert.value = r.message
                    mutableBusy.value = false
                }
            }
        }
        is Failure -> {
            mutableAlert.value = metaResult.message
            mutableBusy.value = false
        }
    }
}

/** The job form that Java launches: CreateWaybillTask(vm, null). */
class CreateWaybillTask(private val vm: PackingDetailViewModel, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = vm.createWaybill()
}
