/*
 * Fetches the carrier list once through the repository and publishes it to carriers. On failure it
 * sets the error message and, for code 401, also flags the session as unauthorized.
 */
package app.departure

import app.remote.TmsCarrierCompCall
import app.result.Failure
import app.result.Success

/**
 * 派车 - 拉取承运商列表协程
 */
internal class FetchCarriersJob constructor(
    private val viewModel: DepartureViewModel,
) {

    suspend operator fun invoke() {
        val result = viewModel.tmsRepository.execute(TmsCarrierCompCall(viewModel.tmsRepository, null))
        when (result) {
            is Success -> viewModel.carriers.value = result.data
            is Failure -> {
                viewModel.errorMessage.value = result.message
                if (result.code == 401) {
                    viewModel.unauthorized.value = true
                }
            }
        }
    }
}
