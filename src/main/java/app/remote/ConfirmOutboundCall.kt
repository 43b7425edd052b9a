package app.remote

import com.fenrorel.twms.pda.data.model.ConfirmOutboundRequest

/** RecordListApi.confirmOutbound 的调用包装 */
class ConfirmOutboundCall(
    private val repository: RecordListApi,
    private val outboundId: Long,
    private val request: ConfirmOutboundRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.ConfirmOutboundResponse> {
    override suspend operator fun invoke() =
        repository.apiService.confirmOutbound(outboundId, request)
}
