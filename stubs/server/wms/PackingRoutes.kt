package wms

import java.nio.charset.StandardCharsets

/** Packing detail, its edits, finish, delete, waybill and express code; outbound photos; TMS carriers/vehicles; departure. */
object PackingRoutes {
    class Photo(val id: Long, val url: String, val maker: String?, val createTime: Long, val bytes: ByteArray)

    fun register(server: WmsServer) {
        val seed = server.state.seed("packing")
        val store = OutboundStore
        val carriers = seed.getAsJsonArray("carriers")
        val vehicles = seed.getAsJsonArray("vehicles").map { it.asJsonObject }
        val photos = mutableMapOf<Long, MutableList<Photo>>()
        var nextId = 5000L

        /** The order and its packing named by the path segments at idIndex and packIndex. */
        fun packing(call: WmsCall, idIndex: Int, packIndex: Int): Pair<OutOrder, OutPacking> =
            store.order(call.pathLong(idIndex)).let { it to store.packing(it, call.pathLong(packIndex)) }

        // v1/wms/outbound/{id}/packing/{packId} (the PUT and GET v1/wms/outbound/{id} are OutboundRoutes')
        server.route("GET", "v1/wms/outbound/{}/packing/{}") { call ->
            val p = packing(call, 3, 5).second
            store.packingInfo(p) + mapOf("status" to p.status, "items" to p.items.map {
                mapOf("id" to it.id, "packingId" to p.id, "outboundItemId" to it.outboundItemId, "goodsId" to it.goodsId,
                    "goodsCode" to it.goodsCode, "name" to it.name, "qty" to it.qty, "unitName" to it.unitName)
            })
        }
        server.route("DELETE", "v1/wms/outbound/{}/packing/{}") { call ->
            val (o, p) = packing(call, 3, 5)
            o.packings.remove(p)
            Unit
        }
        server.route("PUT", "v1/wms/outbound/{}/packing/{}/express") { call ->
            val p = packing(call, 3, 5).second
            if ((p.waybillId ?: 0L) <= 0L) throw WmsError(400, "装箱单未关联运单")
            val code = call.json().get("externalCode")?.asString?.trim().orEmpty()
            if (code.isEmpty()) throw WmsError(400, "快递单号不能为空")
            p.externalCode = code
            Unit
        }
        server.route("PUT", "v1/pda/outbound/{}/packing/{}/finish") { call ->
            val p = packing(call, 3, 5).second
            if (p.status != 10) throw WmsError(400, "装箱单已完成，不可修改")
            if (p.items.isEmpty()) throw WmsError(400, "空箱不能完成")
            p.status = 20
            mapOf("packingId" to p.id, "status" to 20)
        }
        server.route("POST", "v1/wms/outbound/{}/waybills") { call ->
            val o = store.order(call.pathLong(3))
            if (call.json().get("deptId").asLong <= 0) throw WmsError(400, "缺少部门")
            val id = nextId++
            val code = "YD" + id
            o.packings.filter { (it.waybillId ?: 0L) <= 0L }.forEach { it.waybillId = id; it.waybillCode = code }
            mapOf("id" to id, "code" to code)
        }

        // photos: multipart "file"; served back under files/ (no token needed)
        server.route("GET", "v1/pda/outbound/{}/photo") { call ->
            val list = photos[call.pathLong(3)].orEmpty().map { mapOf("id" to it.id, "attachmentId" to it.id, "url" to it.url, "maker" to it.maker, "createTime" to it.createTime) }
            mapOf("items" to list, "total" to list.size)
        }
        server.route("POST", "v1/pda/outbound/{}/photo") { call ->
            val oid = store.order(call.pathLong(3)).id
            val list = photos.getOrPut(oid) { mutableListOf() }
            if (list.size >= 50) throw WmsError(400, "照片数量已达上限")
            val bytes = multipartFile(call) ?: throw WmsError(400, "缺少文件")
            val id = nextId++
            val photo = Photo(id, "files/outbound/$oid/$id.jpg", server.state.userOf(call), System.currentTimeMillis(), bytes)
            list += photo
            mapOf("id" to id, "attachmentId" to id, "url" to photo.url, "maker" to photo.maker, "createTime" to photo.createTime)
        }
        server.route("GET", "files/outbound/{}/{}") { call ->
            val id = call.path[3].removeSuffix(".jpg").toLong()
            photos[call.pathLong(2)]?.firstOrNull { it.id == id }?.bytes ?: throw WmsError(404, "文件不存在", 404)
        }

        // TMS
        server.route("GET", "v1/tms/carrier/comp") { call ->
            val name = call.query["name"].orEmpty()
            carriers.filter { name.isEmpty() || it.asJsonObject.get("name").asString.contains(name) }
        }
        server.route("GET", "v1/tms/transvehicle/comp") { call ->
            val carrierId = call.query["carrierId"]?.toLongOrNull()
            val name = call.query["name"].orEmpty()
            vehicles.filter { (carrierId == null || it.get("carrierId").asLong == carrierId) && (name.isEmpty() || it.get("license").asString.contains(name)) }
        }
        server.route("PUT", "v1/wms/outbound/departure/{}") { call ->
            val oid = call.pathLong(4)
            val req = call.json()
            val carrierId = req.get("carrierId")?.takeIf { !it.isJsonNull }?.asLong ?: throw WmsError(400, "请选择承运商")
            val vehicleId = req.get("transVehicleId")?.takeIf { !it.isJsonNull }?.asLong ?: throw WmsError(400, "请选择车辆")
            if (vehicles.none { it.get("id").asLong == vehicleId && it.get("carrierId").asLong == carrierId }) throw WmsError(400, "车辆不属于该承运商")
            store.order(oid).departure = req
            mapOf("id" to oid)
        }
    }

    /** The bytes of the first part of a multipart/form-data body. */
    private fun multipartFile(call: WmsCall): ByteArray? {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val body = call.body
        val text = String(body, StandardCharsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")).takeIf { it >= 0 }?.plus(4) ?: return null
        val end = text.indexOf("\r\n--$boundary", start).takeIf { it >= 0 } ?: return null
        return body.copyOfRange(start, end)
    }
}
