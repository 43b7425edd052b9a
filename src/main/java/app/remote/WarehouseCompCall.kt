/*
 * Defers fetching the warehouse list; it takes no arguments, so every invocation issues the same
 * call.
 */
package app.remote

/** WarehouseRepository.getWarehouseComp 的调用包装 */
class WarehouseCompCall(private val repository: WarehouseRepository) : suspend () -> retrofit2.Response<List<com.fenrorel.twms.pda.data.model.Warehouse>> {
    override suspend operator fun invoke() = repository.apiService.getWarehouseComp()
}
