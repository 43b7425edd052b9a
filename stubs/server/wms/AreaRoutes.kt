package wms

/** The areas' endpoint registrations; each area adds its own *Routes object here. */
object AreaRoutes {
    val all: List<(WmsServer) -> Unit> = listOf(
        HomeRoutes::register,
        GoodsRoutes::register,
        PackingRoutes::register,
        InboundRoutes::register,
        // last: PackingRoutes' own GET v1/wms/outbound/{id} and PUT …/packing/{packId} answer first until it reads OutboundStore
        OutboundRoutes::register,
    )
}
