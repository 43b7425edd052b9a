package app.remote

/** PageApi.getTmsCarrierComp 的调用包装 */
class TmsCarrierCompCall(
    private val repository: PageApi,
    private val carrierCode: String,
) {
    /**
     * carrierCode is forwarded unchanged; no trimming or empty check happens here.
     */
    suspend operator fun invoke() = repository.apiService.getTmsCarrierComp(carrierCode)
}
