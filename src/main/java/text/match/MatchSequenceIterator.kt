package text.match

private class MatchSequenceIterator(private val sequence: MatchSequence) : Iterator<IntRange> {
    // -1: 待计算, 0: 已结束, 1: 有下一项
    private var nextState: Int = -1

    private var nextIndex: Int = sequence.startIndex.coerceIn(0, sequence.input.length)

    private var nextRange: IntRange? = null

    private var currentStartIndex = sequence.startIndex.coerceIn(0, sequence.input.length)

    private var matches = 0

    private fun calcNext() {
        // A nextIndex of -1 marks that the final range has already been returned.
        if (nextIndex < 0) {
            nextState = 0
            nextRange = null
        } else {
            val indexLimit = sequence.limit
            // Short-circuiting means ++matches runs only when limit > 0. With limit 2 this yields
            // the range before the first match, then the rest.
            if (indexLimit > 0 && ++matches >= indexLimit || nextIndex > sequence.input.length) {
                // 达到上限或越界：剩余部分作为最后一段
                nextState = 1
                // When currentStartIndex equals the input length, this range is empty.
                nextRange = currentStartIndex..sequence.input.lastIndex
                nextIndex = -1
                return
            }
            val match = sequence.nextFunction(sequence.input, nextIndex)
            if (match == null) {
                nextState = 1
                nextRange = currentStartIndex..sequence.input.lastIndex
                nextIndex = -1
            } else {
                val (index, length) = match
                // index is exclusive, so a match starting at currentStartIndex gives an empty range.
                nextRange = currentStartIndex until index
                currentStartIndex = index + length
                // 空匹配时前进一位，避免原地重复匹配
                nextIndex = currentStartIndex + if (length == 0) 1 else 0
                nextState = 1
            }
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calcNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextRange!!
        nextRange = null
        nextState = -1
        return result
    }
}

/**
 * The ranges of input between the matches that nextFunction finds from an index (match start and
 * length), from startIndex on; with limit > 0 at most limit ranges, the last holding the rest.
 */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchSequenceIterator(this)
}
