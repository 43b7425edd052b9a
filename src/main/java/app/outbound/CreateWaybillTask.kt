package app.outbound

import app.remote.CreateWaybillCall
import app.remote.WmsOutboundMetaCall
import com.fenrorel.twms.pda.data.model.CreateOutboundWaybillRequest

internal suspend fun OutboundDetailViewModel.createWaybill() {
    // Creating a waybill needs the department from the outbound meta, so the meta is fetched
    // first.
    val metaResult = repository.safeApiCall(WmsOutboundMetaCall(repository, startTime))
    when (metaResult) {
        is Success -> {
            val meta = metaResult.value
            val deptId = meta.deptId
            // A zero or negative department stops here with busy cleared, and no waybill is
            // created.
            if (deptId <= 0) {
                _errorLiveData.value = "出库单缺少部门信息，无法创建运单"
                _busyLiveData.value = false
                return
            }
            when (val r = repository.safeApiCall(CreateWaybillCall(repository, startTime, CreateOutboundWaybillRequest(deptId)))) {
                is Success -> {
                    _toastLiveData.value = "运单已创建"
                    // Busy is not reset on success; it stays set while loadRange runs.
                    loadRange(startTime, endTime)
                }
                is Failure -> {
                    _errorLiveData.value = r.message
                    _busyLiveData.value = false
                }
            }
        }
        is Failure -> {
            _errorLiveData.value = metaResult.message
            _busyLiveData.value = false
        }
    }
}
