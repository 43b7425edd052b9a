/*
 * Defers a vehicle lookup; carrierId and keyword may each be null and are forwarded unchanged,
 * with no defaulting or trimming here.
 */
package app.remote

/** TmsRepository.getTmsTransVehicleComp 的调用包装 */
class TmsTransVehicleCompCall(
    private val repository: TmsRepository,
    private val carrierId: Long?,
    private val keyword: String?,
) : suspend () -> retrofit2.Response<List<com.fenrorel.twms.pda.data.model.TmsTransVehicleCompItem>> {
    override suspend operator fun invoke() =
        repository.apiService.getTmsTransVehicleComp(carrierId, keyword)
}
