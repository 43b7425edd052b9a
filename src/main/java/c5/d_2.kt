package c5

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class d_2(@JvmField val d: CoroutineContext.Element, @JvmField val c: CoroutineContext) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false
        var cur: d_2 = other

        // Chains of different length are never equal
        var size = 2
        // Counting up over other and down over this returns size to n only for equal lengths.
        val n = 2

        while (true) {
            val next = cur.c
            if (next !is d_2) break
            cur = next
            size++
        }

        cur = this

        while (true) {
            val next = cur.c
            if (next !is d_2) break
            cur = next
            size--
        }

        if (size != n) return false

        cur = this
        while (true) {
            // Order is ignored: each element of this must be found by key in other.
            if (other.get(cur.d.key) != cur.d) return false
            val next = cur.c
            if (next is d_2) {
                cur = next
            } else {
                val second = next as CoroutineContext.Element
                return other.get(second.key) == second
            }
        }
    }

    override fun hashCode(): Int {
        // A sum, so the hash ignores element order, matching equals.
        return c.hashCode() + d.hashCode()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val el = d
        val result = el.get(key)
        val left = c

        return when {
            result != null -> left
            else -> {
                val newLeft = left.minusKey(key)
                when {
                    newLeft === left -> this
                    // With the left side emptied, the lone element is returned rather than a
                    // one-link chain.
                    newLeft === EmptyCoroutineContext -> el
                    else -> d_2(el, newLeft)
                }
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext, c_2.e)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Left side folds first, so d is applied last.
        val cur2 = c.fold(initial, operation)
        return operation(cur2, d)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val el = cur.d.get(key)
            if (el != null) {
                return el
            }
            val next = cur.c
            if (next !is d_2) {
                return next.get(key)
            }
            cur = next
        }
    }

    override fun toString(): String {
        return "[" + fold("", c_2.d) + "]"
    }
}
