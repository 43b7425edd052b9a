package wms

/** Inbound receipts (seed/inbound.json): list with status and code filters, detail, goods scan, receipt at a location, location change, split, confirm. */
object InboundRoutes {
    class Location(val id: Long = 0, val name: String = "")

    class Item(
        var id: Long = 0, var inboundId: Long = 0, var goodsId: Long = 0, var goodsCode: String? = null, var name: String? = null,
        var barcode: String? = null, var qty: Double = 0.0, var actualQty: Double = 0.0, var scanStatus: Int = 0,
        var locationId: Long? = null, var locationName: String? = null, var exceptionReason: String? = null, var exceptionRemark: String? = null,
    )

    class Document(
        var id: Long = 0, var code: String = "", var status: String? = null, var statusName: String? = null, var shipperName: String? = null,
        var warehouseName: String? = null, var createTime: Long? = null, var items: MutableList<Item> = mutableListOf(),
    )

    private val statusNames = mapOf("29" to "已审核", "90" to "已完成", "91" to "已取消")

    fun register(server: WmsServer) {
        val seed = server.state.seed("inbound")
        val locations = seed.getAsJsonArray("locations").map { server.gson.fromJson(it, Location::class.java) }
        val documents = seed.getAsJsonArray("documents").map { server.gson.fromJson(it, Document::class.java) }.toMutableList()
        documents.forEach { d -> d.items.forEach { it.inboundId = d.id } }
        var nextItemId = 9000L

        fun doc(call: WmsCall): Document = documents.firstOrNull { it.id == call.pathLong(3) } ?: throw WmsError(404, "入库单不存在")
        fun item(d: Document, id: Long): Item = d.items.firstOrNull { it.id == id } ?: throw WmsError(404, "明细不存在")
        fun location(id: Long): Location = locations.firstOrNull { it.id == id } ?: throw WmsError(400, "库位不存在")
        fun open(d: Document) { if (d.status != "29") throw WmsError(400, "入库单状态不允许操作") }
        fun summary(d: Document) = mapOf(
            "id" to d.id, "code" to d.code, "status" to d.status, "statusName" to d.statusName, "shipperName" to d.shipperName,
            "warehouseName" to d.warehouseName, "totalItems" to d.items.size, "totalQuantity" to d.items.sumOf { it.qty },
            "scannedItems" to d.items.count { it.scanStatus == 1 }, "createTime" to d.createTime,
        )

        server.route("GET", "v1/pda/inbound") { call ->
            val status = call.query["status"]?.takeIf { it.isNotEmpty() }
            val keyword = call.query["keyword"]?.takeIf { it.isNotEmpty() }
            val found = documents.filter { (status == null || it.status == status) && (keyword == null || it.code.contains(keyword, ignoreCase = true)) }
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val page = call.query["page"]?.toIntOrNull() ?: 1
            mapOf("list" to found.drop((page - 1) * limit).take(limit).map(::summary), "count" to found.size)
        }
        server.route("GET", "v1/pda/inbound/{}") { call -> doc(call) }
        server.route("GET", "v1/pda/inbound/{}/scan/goods") { call ->
            val d = doc(call)
            val barcode = call.query["barcode"] ?: ""
            val matched = d.items.filter { it.barcode == barcode || it.goodsCode == barcode }
            mapOf("barcode" to barcode, "goodsId" to matched.firstOrNull()?.goodsId, "goodsCode" to matched.firstOrNull()?.goodsCode,
                "goodsName" to matched.firstOrNull()?.name, "matchedItems" to matched)
        }
        server.route("POST", "v1/pda/inbound/{}/scan/location") { call ->
            val d = doc(call).also(::open)
            val body = call.json()
            val row = item(d, body.get("itemId").asLong)
            val loc = location(body.get("locationId").asLong)
            val qty = body.get("actualQty").asDouble
            if (qty <= 0) throw WmsError(400, "数量必须大于0")
            row.actualQty = qty
            row.locationId = loc.id
            row.locationName = loc.name
            row.scanStatus = 1
            row.exceptionReason = body.get("exceptionReason")?.takeUnless { it.isJsonNull }?.asString
            row.exceptionRemark = body.get("exceptionRemark")?.takeUnless { it.isJsonNull }?.asString
            mapOf("itemId" to row.id, "actualQty" to row.actualQty, "scanStatus" to row.scanStatus)
        }
        server.route("PUT", "v1/pda/inbound/{}/item/{}/location") { call ->
            val d = doc(call).also(::open)
            val row = item(d, call.pathLong(5))
            val loc = location(call.json().get("locationId").asLong)
            row.locationId = loc.id
            row.locationName = loc.name
            Unit
        }
        server.route("POST", "v1/pda/inbound/{}/item/{}/split") { call ->
            val d = doc(call).also(::open)
            val row = item(d, call.pathLong(5))
            val body = call.json()
            val q = body.get("splitQty").asDouble
            if (q <= 0 || q >= row.qty) throw WmsError(400, "拆分数量必须大于0且小于原数量")
            if (row.scanStatus == 1) throw WmsError(400, "已扫码的明细不能拆分")
            row.qty -= q
            val locId = body.get("locationId")?.takeUnless { it.isJsonNull }?.asLong
            val loc = locId?.let(::location)
            val added = Item(nextItemId++, d.id, row.goodsId, row.goodsCode, row.name, row.barcode, q, 0.0, 0, loc?.id, loc?.name)
            d.items.add(d.items.indexOf(row) + 1, added)
            mapOf("newItemId" to added.id, "originalItemId" to row.id, "originalQty" to row.qty, "splitQty" to q)
        }
        server.route("PUT", "v1/pda/inbound/{}/confirm") { call ->
            val d = doc(call).also(::open)
            if (d.items.none { it.scanStatus == 1 }) throw WmsError(400, "没有已扫码的明细，无法完成收货")
            d.status = "90"
            d.statusName = statusNames["90"]
            mapOf("inboundId" to d.id, "status" to d.status)
        }
    }
}
