package app.outbound

import app.remote.PackingProgressCall

internal suspend fun PackingViewModel.loadPackingProgress(oid: Long) {
    // A failure keeps the previous progress, which createPacking then reads.
    when (val r = repository.safeApiCall(PackingProgressCall(repository, oid))) {
        is Success -> _progressLiveData.value = r.value
        is Failure -> {}
    }
}
