package w5

import kotlin.coroutines.resume

abstract class a_2<S : c_2> {
    var slots: Array<S?>? = null // lazy initialized
    var b = 0 // number of allocated (!free) slots
    var c = 0 // oracle for the next free slot index

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>

    fun allocateSlot(): S {
        // Actually create slot under lock
        return synchronized(this) {
            // Allocate the slots, doubling the array when all are taken
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray()
                slots = curSlots
            } else if (b >= curSlots.size) {
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            // Try to allocate from nextIndex
            var index = c
            var slot: S
            while (true) {
                slot = curSlots!![index]
                    ?: createSlot().also { curSlots[index] = it }
                if (index++ >= curSlots.size - 1) index = 0
                if (slot.allocateLocked(this)) break // break when found and allocated free slot
            }
            c = index
            b++
            slot
        }
    }

    fun freeSlot(slot: S) {
        // Release the slot under lock
        val toResume =
            synchronized(this) {
                b--
                if (b == 0) c = 0 // release all references when all slots are free
                slot.freeLocked(this) // returns continuations to resume
            }
        // Resume all collectors
        for (cont in toResume) {
            cont?.resume(Unit)
        }
    }
}
