package app.departure

/** What the departure screen submits for: items is the outbound order's id. */
class DepartureState(@JvmField val items: Long)
