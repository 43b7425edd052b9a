package app.outbound

import app.remote.OutboundPhotosCall

internal suspend fun PackingViewModel.loadPhotos(oid: Long) {
    // A null list becomes empty; a failure keeps the previous photos.
    when (val r = repository.safeApiCall(OutboundPhotosCall(repository, oid))) {
        is Success -> _goodsLiveData.value = r.value.items ?: emptyList()
        is Failure -> {} // Ignore photo load failure
    }
}
