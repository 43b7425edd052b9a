package app.flow

import w5.AbstractSlotFlow
import flow.slots.NULL
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector
import order.EventDispatcher

/**
 * Holds the current value, storing null as the NULL marker, and tracks collectors in slots.
 * `sequence` is even when idle and odd while an update is notifying collectors.
 */
public class StateFlowImpl(initialState: Any?) : AbstractSlotFlow<StateFlowSlot>(), MutableStateFlow<Any?> {
    @Volatile
    private var _state: Any? = initialState // will be updated only in synchronized(this)
    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    public override val value: Any?
        get() {
            val state = _state
            return if (state === NULL) null else state
        }

    override suspend fun emit(value: Any?) {
        updateState(value)
    }

    public override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Use the most recent state here to conflate stale values
                val newState = _state

                // Check cancellation before emitting so a cancelled collector is not handed
                // another value.
                collectorJob?.ensureActive()

                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }

                // Take a pending update if there is one, otherwise suspend until the next update.
                // If the wait is cancelled, the exception bubbles up and this slot is released.
                if (StateFlowSlot.stateUpdater.getAndSet(slot, NONE)!! !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        while (true) {
                            // Store the continuation only while the slot is still NONE. A failed
                            // CAS means an updater changed the slot in between.
                            if (StateFlowSlot.stateUpdater.compareAndSet(slot, NONE, cont)) {
                                break
                            }
                            // An updater marked the slot, so resume now rather than miss the
                            // update. If it is NONE again, retry the CAS.
                            if (StateFlowSlot.stateUpdater.get(slot) !== NONE) {
                                cont.resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateFlowSlot()

    /**
     * Initial slot array size is 2.
     */
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    fun updateState(value: Any?) {
        // Null is stored as NULL, so `_state` is never null and the collector can use null for
        // "nothing emitted yet".
        val newState = value ?: NULL
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state
            if (oldState == newState) return // Don't do anything if value is not changing
            _state = newState
            curSequence = sequence
            // Adding 2 keeps `sequence` odd but changes it, e.g. 1 becomes 3. The firing thread
            // then sees 3 ≠ 1 and loops once more.
            if (curSequence and 1 != 0) { // update is already in process
                // Save the fact that we have a pending value in "sequence",
                // the updater that is currently firing the changes will pick it up
                sequence = curSequence + 2
                return
            }
            curSequence++ // make it odd
            sequence = curSequence
            curSlots = slots // read current reference to collectors under lock
        }
        // Fire value updates outside of the lock, looping until all concurrent changes are fired
        while (true) {
            curSlots?.forEach {
                it ?: return@forEach
                // Mark the slot pending, resuming its suspended collector if there is one
                while (true) {
                    // A slot whose state is null is left alone. An existing PENDING mark is not
                    // duplicated.
                    val state = StateFlowSlot.stateUpdater.get(it) ?: break
                    if (state === PENDING) break
                    if (state === NONE) {
                        if (StateFlowSlot.stateUpdater.compareAndSet(it, state, PENDING)) break
                    } else if (StateFlowSlot.stateUpdater.compareAndSet(it, state, NONE)) {
                        @Suppress("UNCHECKED_CAST")
                        (state as CancellableContinuation<Unit>).resume(Unit)
                        break
                    }
                }
            }
            // Check if the value was updated again while we were updating the old one
            synchronized(this) {
                val curSequenceThreadSafe = sequence
                if (curSequenceThreadSafe == curSequence) { // Nothing changed, we are done
                    // Back to even, so the next update does its own notification.
                    sequence = curSequence + 1 // make sequence even again
                    return // done
                }
                // Reread everything for the next loop under the lock
                curSequence = curSequenceThreadSafe
                curSlots = slots
            }
        }
    }
}
