/*
 * Fetches packing progress for the given outbound into progressLiveData. A failure keeps the
 * previous value and shows nothing.
 */
package app.outbound

import app.remote.PackingProgressCall
import app.result.Failure
import app.result.Success

internal suspend fun PackingViewModel.loadPackingProgress(oid: Long) {
    when (val r = repository.execute(PackingProgressCall(repository, oid))) {
        is Success -> progressLiveData.value = r.data
        is Failure -> {}
    }
}
