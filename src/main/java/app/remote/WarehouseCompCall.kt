package app.remote

/** ReportApi.getWarehouseComp 的调用包装 */
class WarehouseCompCall(private val repository: ReportApi) {
    /**
     * Takes no arguments, so every invoke issues the same request.
     */
    suspend operator fun invoke() = repository.apiService.getWarehouseComp()
}
