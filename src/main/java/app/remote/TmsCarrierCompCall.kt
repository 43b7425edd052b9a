package app.remote

/** TmsRepository.getTmsCarrierComp 的调用包装 */
class TmsCarrierCompCall(
    private val repository: TmsRepository,
    private val carrierCode: String?,
) : suspend () -> retrofit2.Response<List<com.fenrorel.twms.pda.data.model.TmsCarrierCompItem>> {
    /**
     * carrierCode is forwarded unchanged (null lists all); no trimming or empty check happens here.
     */
    override suspend operator fun invoke() = repository.apiService.getTmsCarrierComp(carrierCode)
}
