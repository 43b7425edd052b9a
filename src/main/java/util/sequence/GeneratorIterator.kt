package util.sequence

private class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    // 保留上一项，用于计算下一项
    private var nextValue: T? = null
    // -2: 尚未取初始值, -1: 待计算下一项, 0: 已结束, 1: 有下一项
    private var state = -2

    private fun computeNext() {
        // nextValue!! holds because state is set to -1 only after next() has returned a non-null
        // value.
        val next = if (state == -2) sequence.initialValue() else sequence.nextFunction(nextValue!!)
        nextValue = next
        // A null from either function ends the sequence, since state 0 is never recomputed.
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue!!
        state = -1
        return result
    }
}

/** The values from initialValue() on, each made from the one before, up to the first null. */
class GeneratorSequence<T : Any>(val initialValue: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
