/*
 * Defers reassigning one inbound item's location, addressed by inbound id and item id; the
 * Response has a Unit body, so only its status carries the outcome.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.UpdateLocationRequest

/** InboundRepository.updateInboundItemLocation 的调用包装 */
class UpdateInboundItemLocationCall(
    private val repository: InboundRepository,
    private val inboundId: Long,
    private val itemId: Long,
    private val locationId: Long,
) : suspend () -> retrofit2.Response<Unit> {
    /**
     * A new UpdateLocationRequest is built around locationId on each invocation.
     */
    override suspend operator fun invoke() =
        repository.apiService.updateInboundItemLocation(inboundId, itemId, UpdateLocationRequest(locationId))
}
