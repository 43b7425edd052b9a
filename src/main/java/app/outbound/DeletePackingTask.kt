package app.outbound

import app.remote.DeletePackingCall

internal suspend fun OutboundDetailViewModel.deletePacking() {
    when (val r = repository.safeApiCall(DeletePackingCall(repository, startTime, endTime))) {
        is Success -> {
            _toastLiveData.value = "装箱单已删除"
            // Success only raises the loading flag; busy clears on both outcomes.
            _loadingLiveData.value = true
        }
        is Failure -> _errorLiveData.value = r.message
    }
    _busyLiveData.value = false
}
