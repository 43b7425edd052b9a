/*
 * Checks OrderedDataInput's reads in both byte orders, its position counting and end-of-data
 * errors. It also covers MatchSequence's splitting around matches and GeneratorSequence's
 * seed-then-next stepping.
 */
package exif.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import text.match.MatchSequence
import util.sequence.GeneratorSequence
import java.io.EOFException
import java.nio.ByteOrder

class OrderedInputAndSequencesTest {

    @Test
    fun readsBothByteOrdersAndCountsThePosition() {
        val input = OrderedDataInput(byteArrayOf(1, 2, 3, 4, 1, 2, -1, -1, 0, 0, 0, 0, 0, 0, 0, 9))
        // The byte order starts big-endian, so bytes 1 2 3 4 read as 0x01020304.
        assertEquals(0x01020304, input.readInt())
        input.byteOrder = ByteOrder.LITTLE_ENDIAN
        // In little-endian order, bytes 1, 2 read as 0x0201, and -1, -1 read unsigned give 65535.
        assertEquals(0x0201.toShort(), input.readShort())
        assertEquals(65535, input.readUnsignedShort())
        assertEquals(8, input.position)
        // Little-endian puts the last byte, 9, into the highest byte of the long.
        assertEquals(0x0900000000000000L, input.readLong())
        assertEquals(16, input.position)
        assertEquals(16, input.length)
        assertThrows(EOFException::class.java) { input.readByte() }
        val skipping = OrderedDataInput(ByteArray(10))
        skipping.skipFully(7)
        assertEquals(7, skipping.position)
        // Skipping 4 from position 7 of 10 overruns, and the position stays at 7, so a failed skip
        // moves nothing.
        assertThrows(EOFException::class.java) { skipping.skipFully(4) }
        assertEquals(7, skipping.position)
    }

    @Test
    fun matchAndGeneratorSequences() {
        // The finder returns a match's start and length, or null when no comma is left.
        val commas: (CharSequence, Int) -> Pair<Int, Int>? = { text, from ->
            text.indexOf(',', from).takeIf { it >= 0 }?.let { it to 1 }
        }
        val text = "a,bc,,d"
        assertEquals(listOf("a", "bc", "", "d"), MatchSequence(text, 0, 0, commas).map { text.substring(it) }.toList())
        // A limit of 2 gives at most two pieces, leaving the rest uncut; 0 splits at every match.
        assertEquals(listOf("a", "bc,,d"), MatchSequence(text, 0, 2, commas).map { text.substring(it) }.toList())
        // an empty match moves on one char, so each char stands alone
        assertEquals(listOf("", "a", "b"), MatchSequence("ab", 0, 0) { _, from -> if (from <= 2) from to 0 else null }
            .map { "ab".substring(it) }.toList().take(3))

        // The seed 1 is doubled until the step returns null after 8.
        assertEquals(listOf(1, 2, 4, 8), GeneratorSequence({ 1 }) { if (it < 8) it * 2 else null }.toList())
        // A null seed gives an empty sequence; the step never runs.
        assertEquals(emptyList<Int>(), GeneratorSequence<Int>({ null }) { it + 1 }.toList())
    }
}
