package wms

/** An outbound order's goods line; packedQty is summed from the packings. */
class OutLine(
    val id: Long, val goodsId: Long = 0, val goodsCode: String? = null, val name: String? = null,
    val qty: Double = 0.0, var actualQty: Double = 0.0, val unitName: String? = null, val locationsName: String? = null,
    var actualNote: String? = null,
)

/** One goods line in a packing, with the anti-counterfeit codes scanned into it. */
class OutPackingItem(
    var id: Long, val outboundItemId: Long, val goodsId: Long, val goodsCode: String?, val name: String?,
    var qty: Double, val unitName: String?, val antiCodes: MutableList<String> = mutableListOf(),
)

/** A packing (装箱单) of an order: status 10 装箱中, 20 已完成. */
class OutPacking(
    val id: Long, val outboundId: Long, val code: String, val seq: Int, var status: Int = 10,
    val items: MutableList<OutPackingItem> = mutableListOf(),
    var note: String? = null, var weight: Double = 0.0, var volume: Double? = null,
    var waybillId: Long? = null, var waybillCode: String? = null, var waybillStatus: String? = null,
    var externalCode: String? = null, var expressLabelUrl: String? = null,
)

/** An outbound order: status 10 草稿, 20 待审核, 29 已审核 (packing), 90 已出库, 91 已作废. */
class OutOrder(
    val id: Long, val code: String, var status: String = "10", val shipperName: String? = null,
    val warehouseId: Long? = null, val warehouseName: String? = null, val createTime: Long? = null,
    var note: String? = null, val items: MutableList<OutLine> = mutableListOf(),
    val packings: MutableList<OutPacking> = mutableListOf(),
    /** photos of the order (kept here for the photo endpoints): maps with id, attachmentId, url, maker, createTime */
    val photos: MutableList<Map<String, Any?>> = mutableListOf(),
    /** the last departure (派车) recorded for the order: the request as sent */
    var departure: com.google.gson.JsonObject? = null,
)

/** The outbound orders, their goods lines, packings and photos: seed/outbound.json, changed by the calls. */
object OutboundStore {
    val statusNames = mapOf("10" to "草稿", "20" to "待审核", "29" to "已审核", "90" to "已出库", "91" to "已作废")
    val orders = mutableListOf<OutOrder>()
    var deptId = 0L
    private var nextId = 9000L

    fun nextId(): Long = synchronized(this) { ++nextId }

    fun load(state: WmsState) {
        val seed = state.seed("outbound")
        deptId = seed.get("deptId").asLong
        orders.clear()
        seed.getAsJsonArray("orders").forEach { o ->
            val j = o.asJsonObject
            val order = OutOrder(j.get("id").asLong, j.get("code").asString, j.get("status").asString,
                j.get("shipperName")?.asString, j.get("warehouseId")?.asLong, j.get("warehouseName")?.asString,
                j.get("createTime")?.asLong)
            j.getAsJsonArray("items").forEach { i ->
                val l = i.asJsonObject
                order.items += OutLine(l.get("id").asLong, l.get("goodsId").asLong, l.get("goodsCode")?.asString,
                    l.get("name")?.asString, l.get("qty").asDouble, l.get("actualQty")?.asDouble ?: 0.0,
                    l.get("unitName")?.asString, l.get("locationsName")?.asString)
            }
            orders += order
        }
    }

    fun order(id: Long): OutOrder = orders.firstOrNull { it.id == id } ?: throw WmsError(404, "出库单不存在")

    fun packing(order: OutOrder, packId: Long): OutPacking =
        order.packings.firstOrNull { it.id == packId } ?: throw WmsError(404, "装箱单不存在")

    fun packedQty(order: OutOrder, line: OutLine): Double =
        order.packings.sumOf { p -> p.items.filter { it.outboundItemId == line.id }.sumOf { it.qty } }

    /** Until the order ships, the actual quantity of a line is what has been packed. */
    fun actualQty(order: OutOrder, line: OutLine): Double = if (order.status == "90") line.actualQty else packedQty(order, line)

    fun listItem(o: OutOrder) = mapOf(
        "id" to o.id, "code" to o.code, "status" to o.status, "statusName" to statusNames[o.status],
        "shipperName" to o.shipperName, "warehouseId" to o.warehouseId, "warehouseName" to o.warehouseName,
        "totalItems" to o.items.size, "totalQuantity" to o.items.sumOf { it.qty }, "packingCount" to o.packings.size,
        "createTime" to o.createTime,
    )

    fun detail(o: OutOrder) = listItem(o) + mapOf(
        "note" to o.note,
        "items" to o.items.map { l ->
            mapOf("id" to l.id, "outboundId" to o.id, "goodsId" to l.goodsId, "goodsCode" to l.goodsCode, "name" to l.name,
                "qty" to l.qty, "packedQty" to packedQty(o, l), "actualQty" to actualQty(o, l), "unitName" to l.unitName,
                "locationsName" to l.locationsName)
        },
        // newest first, so a packing just made is the first one still open
        "packings" to o.packings.sortedByDescending { it.id }.map { mapOf("id" to it.id, "code" to it.code, "seq" to it.seq, "status" to it.status) },
    )

    fun progress(o: OutOrder) = mapOf(
        "totalQty" to o.items.sumOf { it.qty },
        "packedQty" to o.items.sumOf { packedQty(o, it) },
        "items" to o.items.map { mapOf("outboundItemId" to it.id, "name" to it.name, "goodsCode" to it.goodsCode, "qty" to it.qty, "packedQty" to packedQty(o, it)) },
    )

    fun packingInfo(p: OutPacking) = mapOf(
        "id" to p.id, "code" to p.code, "seq" to p.seq, "outboundId" to p.outboundId, "weight" to p.weight, "volume" to p.volume,
        "itemCount" to p.items.size, "note" to p.note, "waybillId" to p.waybillId, "waybillCode" to p.waybillCode,
        "waybillStatus" to p.waybillStatus, "externalCode" to p.externalCode, "expressLabelUrl" to p.expressLabelUrl,
    )

    fun requireStatus(o: OutOrder, vararg allowed: String, message: String) {
        if (o.status !in allowed) throw WmsError(500, message)
    }

    /** PUT v1/wms/outbound/{id}/packing/{packId}: the packing's lines become the ones sent but those marked removed (codes kept by line). */
    fun updatePacking(o: OutOrder, p: OutPacking, body: com.google.gson.JsonObject) {
        if (p.status != 10) throw WmsError(500, "装箱单已完成，不可修改")
        body.get("note")?.takeIf { !it.isJsonNull }?.let { p.note = it.asString }
        body.get("weight")?.takeIf { !it.isJsonNull }?.let { p.weight = it.asDouble }
        body.get("volume")?.takeIf { !it.isJsonNull }?.let { p.volume = it.asDouble }
        val old = p.items.associateBy { it.outboundItemId }
        val items = body.getAsJsonArray("items").filter { it.asJsonObject.get("mark")?.asInt != 1 }.map { e ->
            val j = e.asJsonObject
            val lineId = j.get("outboundItemId").asLong
            val line = o.items.firstOrNull { it.id == lineId } ?: throw WmsError(500, "出库明细不存在: $lineId")
            val qty = j.get("qty").asDouble
            if (qty < 0) throw WmsError(500, "数量必须大于0")
            OutPackingItem(old[lineId]?.id ?: nextId(), lineId, line.goodsId, line.goodsCode, line.name, qty, line.unitName,
                old[lineId]?.antiCodes ?: mutableListOf())
        }
        items.forEach { item ->
            val line = o.items.first { it.id == item.outboundItemId }
            val elsewhere = o.packings.filter { it !== p }.sumOf { q -> q.items.filter { it.outboundItemId == line.id }.sumOf { it.qty } }
            if (elsewhere + item.qty > line.qty) throw WmsError(500, "${line.name} 装箱数量超出应出数量")
        }
        if (items.isEmpty()) throw WmsError(500, "装箱单至少需要一条明细")
        p.items.clear()
        p.items += items
    }
}

/** Outbound orders: list, detail, audit, cancel, confirm; packings on the detail: create, scan, progress, list, update. */
object OutboundRoutes {
    fun register(server: WmsServer) {
        val store = OutboundStore
        store.load(server.state)

        server.route("GET", "v1/wms/outbound") { call ->
            val status = call.query["status"]?.takeIf { it.isNotBlank() }
            val code = call.query["recordCode"]?.takeIf { it.isNotBlank() }
            val page = call.query["page"]?.toIntOrNull() ?: 1
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val found = store.orders.filter { (status == null || it.status == status) && (code == null || it.code.contains(code)) }
                .sortedByDescending { it.createTime ?: 0 }
            mapOf("list" to found.drop((page - 1) * limit).take(limit).map { store.listItem(it) }, "count" to found.size)
        }
        server.route("GET", "v1/wms/outbound/{}") { call ->
            val o = store.order(call.pathLong(3))
            mapOf("id" to o.id, "deptId" to store.deptId, "consId" to 0, "shipperId" to 0, "warehouseId" to (o.warehouseId ?: 0))
        }
        server.route("GET", "v1/pda/outbound/{}") { call -> store.detail(store.order(call.pathLong(3))) }

        server.route("PUT", "v1/wms/outbound/audit/{}") { call ->
            val o = store.order(call.pathLong(4))
            val type = call.json().get("type").asInt
            o.status = when {
                type == 1 && o.status == "10" -> "20"
                type == 1 && o.status == "20" -> "29"
                type == 0 && o.status == "29" -> "20"
                type == 1 -> throw WmsError(500, "当前状态不可审核")
                else -> throw WmsError(500, "当前状态不可反审核")
            }
            call.json().get("note")?.takeIf { !it.isJsonNull }?.let { o.note = it.asString }
            mapOf("id" to o.id, "status" to o.status)
        }
        server.route("PUT", "v1/wms/outbound/cancel/{}") { call ->
            val o = store.order(call.pathLong(4))
            store.requireStatus(o, "10", "20", "29", message = "当前状态不可作废")
            o.status = "91"
            call.json().get("note")?.takeIf { !it.isJsonNull }?.let { o.note = it.asString }
            mapOf("id" to o.id, "status" to o.status)
        }
        server.route("PUT", "v1/pda/outbound/{}/confirm") { call ->
            val o = store.order(call.pathLong(3))
            store.requireStatus(o, "29", message = "当前状态不可出库")
            val notes = call.json().getAsJsonArray("items")?.associate { e ->
                val j = e.asJsonObject
                j.get("outboundItemId").asLong to j.get("actualNote")?.takeIf { !it.isJsonNull }?.asString
            } ?: emptyMap()
            o.items.forEach { l ->
                if (store.packedQty(o, l) < l.qty && notes[l.id].isNullOrBlank()) throw WmsError(500, "${l.name} 未装满，请填写备注")
            }
            o.items.forEach { l -> l.actualQty = store.packedQty(o, l); l.actualNote = notes[l.id] }
            o.packings.forEach { it.status = 20 }
            o.status = "90"
            mapOf("outboundId" to o.id, "status" to o.status)
        }

        server.route("POST", "v1/pda/outbound/{}/packing") { call ->
            val o = store.order(call.pathLong(3))
            store.requireStatus(o, "29", message = "当前状态不可装箱")
            val seq = (o.packings.maxOfOrNull { it.seq } ?: 0) + 1
            val p = OutPacking(store.nextId(), o.id, "${o.code}-$seq", seq)
            o.packings += p
            mapOf("packingId" to p.id, "packingCode" to p.code)
        }
        server.route("GET", "v1/pda/outbound/{}/packing/progress") { call -> store.progress(store.order(call.pathLong(3))) }
        server.route("POST", "v1/pda/outbound/{}/packing/{}/scan") { call ->
            val o = store.order(call.pathLong(3))
            store.requireStatus(o, "29", message = "当前状态不可装箱")
            val p = store.packing(o, call.pathLong(5))
            if (p.status != 10) throw WmsError(500, "装箱单已完成")
            val body = call.json()
            val barcode = body.get("barcode").asString
            val qty = body.get("qty")?.asDouble ?: 1.0
            val codes = body.getAsJsonArray("antiCounterfeitCodes")?.map { it.asString } ?: emptyList()
            val line = o.items.firstOrNull { it.goodsCode == barcode } ?: throw WmsError(500, "商品不在此出库单中: $barcode")
            if (qty <= 0) throw WmsError(500, "数量必须大于0")
            val remain = line.qty - store.packedQty(o, line)
            if (qty > remain) throw WmsError(500, "${line.name} 超出剩余可装数量 ${remain.toInt()}")
            val used = o.packings.flatMap { q -> q.items.flatMap { it.antiCodes } }
            codes.firstOrNull { it in used }?.let { throw WmsError(500, "防伪码已使用: $it") }
            val item = p.items.firstOrNull { it.outboundItemId == line.id }
                ?: OutPackingItem(store.nextId(), line.id, line.goodsId, line.goodsCode, line.name, 0.0, line.unitName).also { p.items += it }
            item.qty += qty
            item.antiCodes += codes
            mapOf("packingItemId" to item.id, "goodsId" to line.goodsId, "goodsCode" to line.goodsCode, "goodsName" to line.name,
                "qty" to qty, "remainQty" to line.qty - store.packedQty(o, line))
        }
        server.route("GET", "v1/wms/outbound/{}/packing") { call ->
            val o = store.order(call.pathLong(3))
            mapOf("count" to o.packings.size, "list" to o.packings.sortedByDescending { it.id }.map { store.packingInfo(it) })
        }
        server.route("PUT", "v1/wms/outbound/{}/packing/{}") { call ->
            val o = store.order(call.pathLong(3))
            store.updatePacking(o, store.packing(o, call.pathLong(5)), call.json())
            Unit
        }
    }
}
