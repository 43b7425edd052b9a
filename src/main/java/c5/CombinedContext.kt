/*
 * Stores a coroutine context as a chain of nodes leaning left, each holding one element and a left
 * context that ends in a single element. Lookup, removal and folding walk from the outermost node
 * leftward, so get returns the outermost match and fold visits left before right. Equality and
 * hashCode ignore order: equals needs equal chain lengths plus every element found in the other
 * chain, and hashCode sums the element hashes.
 */
package c5

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(@JvmField val element: CoroutineContext.Element, @JvmField val left: CoroutineContext) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        var cur: CombinedContext = other

        // Chains of different length are never equal
        var size = 2
        // Other's extra nodes raise size and this chain's lower it: other with 3 elements gives 3,
        // this with 2 leaves 3, so not equal.
        val n = 2

        while (true) {
            val next = cur.left
            if (next !is CombinedContext) break
            cur = next
            size++
        }

        cur = this

        while (true) {
            val next = cur.left
            if (next !is CombinedContext) break
            cur = next
            size--
        }

        if (size != n) return false

        cur = this
        while (true) {
            if (other.get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is taken as an element, so its key check ends the walk.
                val second = next as CoroutineContext.Element
                return other.get(second.key) == second
            }
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val result = element.get(key)

        return when {
            // A matching element is dropped by returning left, and nodes further left are not
            // searched.
            result != null -> left
            else -> {
                val newLeft = left.minusKey(key)
                when {
                    // Returning this when nothing was removed avoids a new node, and an emptied
                    // left leaves just the element.
                    newLeft === left -> this
                    newLeft === EmptyCoroutineContext -> element
                    else -> CombinedContext(element, newLeft)
                }
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Each element of context is folded into this through CombinedContextFolds.addElement.
        return if (context === EmptyCoroutineContext) this else context.fold(this, CombinedContextFolds.addElement)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Left side folds first, so element is applied last.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // Outer nodes are checked first, so the nearest match wins.
            val el = cur.element.get(key)
            if (el != null) {
                return el
            }
            val next = cur.left
            if (next !is CombinedContext) {
                return next.get(key)
            }
            cur = next
        }
    }

    override fun toString(): String {
        return "[" + fold("", CombinedContextFolds.appendText) + "]"
    }
}
