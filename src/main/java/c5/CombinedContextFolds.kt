/*
 * Supplies the fold steps that CombinedContext.plus and toString run over each element.
 */
package c5

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The fold lambdas of CombinedContext: addElement adds one element (the interceptor kept last), appendText joins the text form. */
object CombinedContextFolds {
    /**
     * Dropping the element's key first makes a same-key element replace the old one instead of
     * stacking beside it.
     */
    @JvmField
    val addElement: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) element else {
            // Example: [A, interceptor] plus B gives interceptor outermost over B over A, so get
            // meets the interceptor first.
            val interceptor = removed[ContinuationInterceptor]
            if (interceptor == null) CombinedContext(element, removed) else {
                val left = removed.minusKey(ContinuationInterceptor)
                if (left === EmptyCoroutineContext) CombinedContext(interceptor, element) else CombinedContext(interceptor, CombinedContext(element, left))
            }
        }
    }

    /**
     * fold runs the left side first, so the text lists the innermost element first.
     */
    @JvmField
    val appendText: (String, CoroutineContext.Element) -> String = { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
