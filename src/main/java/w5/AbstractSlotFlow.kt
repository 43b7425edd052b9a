package w5

import kotlin.coroutines.resume

abstract class AbstractSlotFlow<S : SlotBase> {
    var slots: Array<S?>? = null // lazy initialized
    var nCollectors = 0 // number of allocated (!free) slots
    var nextIndex = 0 // oracle for the next free slot index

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
            } else if (nCollectors >= curSlots.size) {
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            // Try to allocate from nextIndex
            var index = nextIndex
            var slot: S
            while (true) {
                slot = curSlots!![index]
                    ?: createSlot().also { curSlots[index] = it }
                if (index++ >= curSlots.size - 1) index = 0
                if (slot.allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            nCollectors++
            slot
        }
    }

    fun freeSlot(slot: S) {
        // Release the slot under lock
        val toResume =
            synchronized(this) {
                nCollectors--
                if (nCollectors == 0) nextIndex = 0 // release all references when all slots are free
                slot.freeLocked(this) // returns continuations to resume
            }
        // Resume all collectors
        for (cont in toResume) {
            cont?.resume(Unit)
        }
    }
}
