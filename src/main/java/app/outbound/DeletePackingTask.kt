/*
 * Deletes the current packing through the repository. Success shows a toast and sets the loading
 * flag, and failure shows the server message as an alert. Busy is cleared afterwards either way,
 * and Java starts the call through DeletePackingTask.
 */
package app.outbound

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

import app.remote.DeletePackingCall

internal suspend fun PackingDetailViewModel.deletePacking() {
    when (val r = repository.execute(DeletePackingCall(repository, outboundId, packingId))) {
        is Success -> {
            mutableToast.value = "装箱单已删除"
            loadingLiveData.value = true
        }
        is Failure -> mutableAlert.value = r.message
    }
    mutableBusy.value = false
}

/** The job form that Java launches: DeletePackingTask(vm, null). */
class DeletePackingTask(private val vm: PackingDetailViewModel, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = vm.deletePacking()
}
