/*
 * Defers splitting one item of an inbound record: inbound id, item id and split request are
 * captured, then passed in that order to apiService.splitInboundItem.
 */
package app.remote

import com.fenrorel.twms.pda.data.model.SplitItemRequest

/** InboundRepository.splitInboundItem 的调用包装 */
class SplitInboundItemCall(
    private val repository: InboundRepository,
    private val inboundId: Long,
    private val itemId: Long,
    private val request: SplitItemRequest,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.SplitItemResult> {
    override suspend operator fun invoke() = repository.apiService.splitInboundItem(inboundId, itemId, request)
}
