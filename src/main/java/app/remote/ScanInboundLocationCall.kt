/*
 * Holds an inbound id and a location scan request, then, when invoked as a suspend function,
 * passes both to apiService.scanInboundLocation unchanged.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.ScanLocationRequest

/** InboundRepository.scanInboundLocation 的调用包装 */
class ScanInboundLocationCall(
    private val repository: InboundRepository,
    private val inboundId: Long,
    private val request: ScanLocationRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.ScanLocationResult> {
    override suspend operator fun invoke() =
        repository.apiService.scanInboundLocation(inboundId, request)
}
