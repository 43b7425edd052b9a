package w5

import kotlin.coroutines.Continuation

/** A collector's slot in an AbstractSlotFlow, taken and given back under the flow's lock. */
abstract class SlotBase {
    abstract fun allocateLocked(flow: AbstractSlotFlow<*>): Boolean

    // returns the continuations to resume once the lock is released
    abstract fun freeLocked(flow: AbstractSlotFlow<*>): Array<Continuation<Unit>?>
}
