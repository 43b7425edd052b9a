package c5

import java.io.Serializable

class d_2(@JvmField val d: h_2, @JvmField val c: j_2) : j_2, Serializable {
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
            if (other.G(cur.d.key) != cur.d) return false
            val next = cur.c
            if (next is d_2) {
                cur = next
            } else {
                val second = next as h_2
                return other.G(second.key) == second
            }
        }
    }

    override fun hashCode(): Int {
        // A sum, so the hash ignores element order, matching equals.
        return c.hashCode() + d.hashCode()
    }

    override fun w(key: i_2<*>): j_2 {
        val el = d
        val result = el.G(key)
        val left = c

        return when {
            result != null -> left
            else -> {
                val newLeft = left.w(key)
                when {
                    newLeft === left -> this
                    // With the left side emptied, the lone element is returned rather than a
                    // one-link chain.
                    newLeft === k_2.c -> el
                    else -> d_2(el, newLeft)
                }
            }
        }
    }

    override fun q(context: j_2): j_2 {
        return if (context === k_2.c) this else context.z(this, c_2.e)
    }

    override fun <R> z(initial: R, operation: (R, h_2?) -> R): R {
        // Left side folds first, so d is applied last.
        val cur2 = c.z(initial, operation)
        return operation(cur2, d)
    }

    override fun G(key: i_2<*>): h_2? {
        var cur = this
        while (true) {
            val el = cur.d.G(key)
            if (el != null) {
                return el
            }
            val next = cur.c
            if (next !is d_2) {
                return next.G(key)
            }
            cur = next
        }
    }

    override fun toString(): String {
        return "[" + z("", c_2.d) + "]"
    }
}
