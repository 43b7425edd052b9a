package w5

import kotlin.coroutines.Continuation

/** A collector's slot in an a_2 flow, taken and given back under the flow's lock. */
abstract class c_2 {
    abstract fun allocateLocked(flow: a_2<*>): Boolean

    // returns the continuations to resume once the lock is released
    abstract fun freeLocked(flow: a_2<*>): Array<Continuation<Unit>?>
}
