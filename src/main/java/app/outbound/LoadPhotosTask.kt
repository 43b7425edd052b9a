/*
 * Fetches the outbound's photos into photosLiveData, using an empty list when none are returned.
 * Failures are silently ignored.
 */
package app.outbound

import app.remote.OutboundPhotosCall
import app.result.Failure
import app.result.Success

internal suspend fun PackingViewModel.loadPhotos(oid: Long) {
    when (val r = repository.execute(OutboundPhotosCall(repository, oid))) {
        is Success -> photosLiveData.value = r.data.items ?: emptyList<Any>()
        is Failure -> {} // Ignore photo load failure
    }
}
