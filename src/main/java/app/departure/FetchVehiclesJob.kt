/*
 * Fetches the vehicles for one carrier and publishes them into the view model's vehicles, or
 * publishes its error message on failure.
 */
package app.departure

import app.remote.TmsTransVehicleCompCall
import app.result.Failure
import app.result.Success

/**
 * 派车 - 拉取承运商车辆列表协程
 */
internal class FetchVehiclesJob constructor(
    private val viewModel: DepartureViewModel,
    private val carrierId: Long?,
) {

    suspend operator fun invoke() {
        // `carrierId` may be null and is passed through unchanged. A 401 also sets `unauthorized`.
        val result = viewModel.tmsRepository.execute(TmsTransVehicleCompCall(viewModel.tmsRepository, carrierId, null))
        // Success replaces the whole vehicle list, while a failure leaves the previous list in
        // place.
        when (result) {
            is Success -> viewModel.vehicles.value = result.data
            is Failure -> {
                viewModel.errorMessage.value = result.message
                if (result.code == 401) {
                    viewModel.unauthorized.value = true
                }
            }
        }
    }
}
