/*
 * Refreshes the warehouse list from the repository and caches it on the view model. It then
 * reconciles the saved selection in warehouseManager's prefs with the list before clearing
 * loading.
 */
package app.ui.listeners

import app.remote.WarehouseCompCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/**
 * 刷新仓库列表任务：拉取最新仓库列表并对账本地缓存。
 *
 * 当前选中仓库若已不在新列表中则清除本地选中态；若本地没有选中仓库但列表非空，
 * 则把列表作为待选择项抛给 UI。
 */
class WarehouseRefreshJob(private val viewModel: HomeViewModel, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        val r = viewModel.repository.execute(WarehouseCompCall(viewModel.repository))
        when (r) {
            is Success -> {
                viewModel.cachedItems.value = r.data
                val remote = r.data
                val selected = viewModel.warehouseManager.getSavedWarehouse()
                if (selected != null && remote.none { it.id == selected.id }) {
                    // The saved warehouse is missing from the new list, so every entry in these
                    // prefs is cleared, not only the selection, and the observed warehouse becomes
                    // null.
                    viewModel.warehouseManager.prefs.edit().clear().apply()
                    viewModel.warehouse.value = null
                }
                // This is read after the possible clear, so a just-dropped selection yields -1 and
                // the list is offered for picking.
                val currentId = viewModel.warehouseManager.prefs.getLong("warehouse_id", -1L)
                if (currentId == -1L && remote.isNotEmpty()) {
                    viewModel.pendingItems.value = remote
                }
            }
            is Failure -> viewModel.errorMessage.value = r.message
        }
        viewModel.loading.value = false
    }
}
