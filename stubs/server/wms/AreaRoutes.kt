package wms

/** The areas' endpoint registrations; each area adds its own *Routes object here. */
object AreaRoutes {
    val all: List<(WmsServer) -> Unit> = listOf(
        HomeRoutes::register,
        OutboundRoutes::register,
        GoodsRoutes::register,
        PackingRoutes::register,
        InboundRoutes::register,
    )
}
