package app.outbound

import app.remote.FinishPackingCall

internal suspend fun OutboundDetailViewModel.completePacking() {
    when (val r = repository.safeApiCall(FinishPackingCall(repository, startTime, endTime))) {
        is Success -> {
            _toastLiveData.value = "装箱单已完成"
            // Success only raises the loading flag; busy clears on both outcomes.
            _loadingLiveData.value = true
        }
        is Failure -> _errorLiveData.value = r.message
    }
    _busyLiveData.value = false
}
