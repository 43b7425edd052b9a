package app.flow

import w5.AbstractSlotFlow
import w5.SlotBase
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow whose current value can be read and set by emitting. */
interface MutableStateFlow<T> : Flow<T>, FlowCollector<T> {
    val value: T
}

/** A collector's mark: nothing pending. */
internal val NONE = Any()

/** A collector's mark: an update waits to be taken. */
internal val PENDING = Any()

/**
 * One collector of a StateFlowImpl. state is null when the slot is free, NONE or PENDING while it
 * is taken, or the suspended collector's continuation.
 */
class StateFlowSlot : SlotBase() {
    @Volatile
    @JvmField
    var state: Any? = null

    override fun allocateLocked(flow: AbstractSlotFlow<*>): Boolean {
        if (state != null) return false // already allocated
        state = NONE
        return true
    }

    override fun freeLocked(flow: AbstractSlotFlow<*>): Array<Continuation<Unit>?> {
        state = null // free now
        return arrayOf()
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "state")
    }
}
