package wms

/** The areas' endpoint registrations; each area adds its own *Routes object here. */
object AreaRoutes {
    val all: List<(WmsServer) -> Unit> = listOf(
        HomeRoutes::register,
        GoodsRoutes::register,
        PackingRoutes::register,
        InboundRoutes::register,
        // loads OutboundStore, which PackingRoutes' handlers read when called
        OutboundRoutes::register,
    )
}
