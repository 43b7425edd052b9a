package app.goods

import kotlin.coroutines.Continuation

/** The goods search launched from KeywordSearchViewModel.search: one page load (PageLoadJob). */
class SearchCoroutine(
    private val page: Int,
    private val keyword: String,
    private val viewModel: KeywordSearchViewModel,
    continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend operator fun invoke() = PageLoadJob(page, keyword, viewModel).run()
}
