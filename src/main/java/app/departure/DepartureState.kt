package app.departure

/** What the departure screen submits for: the outbound order. */
class DepartureState(@JvmField val outboundId: Long)
