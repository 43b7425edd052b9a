/*
 * Fetches one page of inventory for a keyword through the view model's repository. It writes the
 * outcome into the view model's state, alert and busy LiveData.
 */
package inventory.list

import app.remote.InventoryListCall
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation

/**
 * 库存查询：拉取第 page 页，pageSize 固定 20，关键字为空白时不带 `keyword` 参数。
 * 成功时以本页数据替换列表；失败时写出错误，401 另置未授权标志；最后清除加载状态。
 */
class SearchCoroutine(
    private val page: Int,
    private val keyword: String,
    private val viewModel: InventoryViewModel,
    continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // For example, page 3 with keyword " " sends only page=3 and pageSize=20, because a blank
        // keyword adds no entry.
        val params = mutableMapOf("page" to page.toString(), "pageSize" to "20")
        if (keyword.isNotBlank()) {
            params["keyword"] = keyword
        }
        when (val r = viewModel.repository.execute(InventoryListCall(viewModel.repository, params))) {
            is Success -> viewModel.mutableState.value = r.data.list
            is Failure -> {
                viewModel.mutableAlert.value = r.message
                if (r.code == 401) viewModel.mutableSessionExpired.value = true
            }
        }
        viewModel.mutableBusy.value = false
    }
}
