/*
 * Fetches the outbound's packing list into packingInfos, using an empty list when it is null, and
 * rebuilds the rows. A failure leaves the old list in place.
 */
package app.outbound

import app.remote.ListWmsPackingsCall
import app.result.Failure
import app.result.Success

internal suspend fun PackingViewModel.loadPackingList() {
    when (val r = repository.execute(ListWmsPackingsCall(repository, outboundId))) {
        is Success -> {
            packingInfos = r.data.list ?: emptyList<Any>()
            buildPackingRows()
        }
        is Failure -> {} // Ignore packing list load failure
    }
}
