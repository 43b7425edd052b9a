/*
 * Loads the outbound detail, takes its first active packing as the current one, and rebuilds the
 * packing rows. It then launches separate coroutines that load progress, photos and the packing
 * list. LoadOutboundDetailTask wraps this call as a suspend lambda.
 */
package app.outbound

import androidx.lifecycle.viewModelScope
import app.remote.PdaOutboundDetailCall
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/** The coroutine that selectPacking launches: loadOutboundDetail(outboundId) on the given view model. */
internal class LoadOutboundDetailTask(private val viewModel: PackingViewModel, private val oid: Long, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadOutboundDetail(oid)
}

internal suspend fun PackingViewModel.loadOutboundDetail(oid: Long) {
    when (val r = repository.execute(PdaOutboundDetailCall(repository, oid))) {
        is Success -> {
            detailLiveData.value = r.data
            // Check if there's a packing
            val packings = r.data.packings
            // When the packings list is null or has no active entry, both the id and the code
            // become null.
            val lastPacking = packings?.firstOrNull { it.isActive }
            packingIdLiveData.value = lastPacking?.id
            packingCodeLiveData.value = lastPacking?.code
            buildPackingRows()
        }
        is Failure -> {
            mutableAlert.value = r.message
            if (r.code == 401) authErrorLiveData.value = true
        }
    }
    mutableBusy.value = false
    // These follow-up loads read outboundId from the view model rather than the oid argument. They
    // run even after a failed detail load.
    viewModelScope.launch { loadPackingProgress(outboundId) }
    if (outboundId != 0L) {
        viewModelScope.launch { loadPhotos(outboundId) }
    }
    if (outboundId != 0L) {
        viewModelScope.launch { loadPackingList() }
    }
}
