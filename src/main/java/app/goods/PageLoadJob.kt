/*
 * Fetches one page of goods through the view model's repository and writes the outcome into the
 * view model's LiveData fields, clearing mutableBusy at the end.
 */
package app.goods

import app.remote.GoodsListCall
import app.result.Failure
import app.result.Success

/**
 * 单页加载任务：拉取第 page 页的数据，pageSize 固定 20。
 *
 * 关键字为空白时不带 `keyword` 参数，而不是发空串。
 * 第 2 页起把新拉取的数据与已加载的列表合并。
 */
class PageLoadJob(
    private val page: Int,
    private val keyword: String,
    private val viewModel: KeywordSearchViewModel
) {
    suspend fun run() {
        val params = mutableMapOf("page" to page.toString(), "pageSize" to "20")
        if (keyword.isNotBlank()) {
            params["keyword"] = keyword
        }
        when (val r = viewModel.repository.execute(GoodsListCall(viewModel.repository, params))) {
            is Success -> {
                val items = r.data.list
                // 跨页累加：第 2 页起与当前 LiveData 中已有的数据合并，避免覆盖已加载内容。
                val merged = if (page == 1) items else (viewModel.mutableItems.value as List<*>? ?: emptyList<Any?>()) + items
                // Page 1 replaces the list, while a later page appends to it: with 20 items
                // already shown and 20 new ones on page 2, the stored value becomes a 40-item
                // list.
                viewModel.mutableItems.value = merged
            }
            is Failure -> {
                viewModel.mutableAlert.value = r.message
                if (r.code == 401) viewModel.mutableSessionExpired.value = true
            }
        }
        // This runs after both branches, so busy clears on success and on failure alike.
        viewModel.mutableBusy.value = false
    }
}
