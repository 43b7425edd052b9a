/*
 * Completes the current packing through the repository. Success shows a toast and sets the loading
 * flag, and failure shows the server message as an alert. Busy is cleared in both cases, and Java
 * starts the call through CompletePackingTask.
 */
package app.outbound

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

import app.remote.FinishPackingCall

internal suspend fun PackingDetailViewModel.completePacking() {
    when (val r = repository.execute(FinishPackingCall(repository, outboundId, packingId))) {
        is Success -> {
            mutableToast.value = "装箱单已完成"
            loadingLiveData.value = true
        }
        is Failure -> mutableAlert.value = r.message
    }
    mutableBusy.value = false
}

/** The job form that Java launches: CompletePackingTask(vm, null). */
class CompletePackingTask(private val vm: PackingDetailViewModel, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = vm.completePacking()
}
