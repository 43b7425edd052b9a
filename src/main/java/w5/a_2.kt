package w5

import kotlin.coroutines.resume

abstract class a_2 {
    var a: Array<c_2?>? = null // lazy initialized
    var b = 0 // number of allocated (!free) slots
    var c = 0 // oracle for the next free slot index

    abstract fun d(): c_2
    abstract fun e(): Array<c_2?>

    fun c(): c_2 {
        // Actually create slot under lock
        return synchronized(this) {
            // Allocate the slots, doubling the array when all are taken
            var curSlots = a
            if (curSlots == null) {
                curSlots = e()
                a = curSlots
            } else if (b >= curSlots.size) {
                curSlots = curSlots.copyOf(2 * curSlots.size)
                a = curSlots
            }
            // Try to allocate from nextIndex
            var index = c
            var slot: c_2
            while (true) {
                slot = curSlots!![index]
                    ?: d().also { curSlots[index] = it }
                if (index++ >= curSlots.size - 1) index = 0
                if (slot.a(this)) break // break when found and allocated free slot
            }
            c = index
            b++
            slot
        }
    }

    fun f(slot: c_2) {
        // Release the slot under lock
        val toResume =
            synchronized(this) {
                b--
                if (b == 0) c = 0 // release all references when all slots are free
                slot.b(this) // returns continuations to resume
            }
        // Resume all collectors
        for (cont in toResume) {
            cont?.resume(Unit)
        }
    }
}
