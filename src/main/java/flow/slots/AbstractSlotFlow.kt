package flow.slots

/** The slot allocation of the flows (w5.a_2) under the name the flows use. */
typealias AbstractSlotFlow<S> = w5.a_2<S>

typealias SlotBase = w5.c_2

/** Stands for a null value in a flow's state, which is never null itself. */
object NULL {
    override fun toString() = "NULL"
}
