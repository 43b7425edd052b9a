package app.remote

/** PageApi.getTmsTransVehicleComp 的调用包装 */
class TmsTransVehicleCompCall(
    private val repository: PageApi,
    private val carrierId: Long?,
    private val keyword: String?,
) {
    /**
     * Both arguments may be null and are forwarded unchanged.
     */
    suspend operator fun invoke() =
        repository.apiService.getTmsTransVehicleComp(carrierId, keyword)
}
