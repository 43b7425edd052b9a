package wms

/** Warehouses of the company: seed/home.json. */
object HomeRoutes {
    fun register(server: WmsServer) {
        val warehouses = server.state.seed("home").getAsJsonArray("warehouses")
        server.route("GET", "v1/wms/warehouse/comp") { warehouses }
    }
}
