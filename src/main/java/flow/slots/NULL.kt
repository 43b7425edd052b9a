package flow.slots

/** Stands for a null value in a flow's state, which is never null itself. */
object NULL {
    override fun toString() = "NULL"
}
