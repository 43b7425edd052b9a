package wms

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Goods, inventory (seed/goods.json) and the app's version check with its APK (seed/update.json). */
object GoodsRoutes {
    /** The release each server offers (seeded from seed/update.json; a test may publish a newer one). */
    private val releases = java.util.WeakHashMap<WmsServer, JsonObject>()

    /** Puts a new release on the server: the version check offers it from then on. */
    fun publish(server: WmsServer, version: String, forceUpgrade: Boolean = false) {
        releases.getValue(server).apply { addProperty("version", version); addProperty("forceUpgrade", forceUpgrade) }
    }

    fun register(server: WmsServer) {
        val seed = server.state.seed("goods")
        val goods = seed.getAsJsonArray("goods").map { it.asJsonObject }
        val goodsById = goods.associateBy { it["id"].asLong }
        val stock = seed.getAsJsonArray("inventory").map { it.asJsonObject }

        server.route("GET", "v1/wms/goods") { call ->
            val keyword = call.query["keyword"]?.trim().orEmpty()
            page(call, goods.filter { g -> keyword.isEmpty() || listOf("code", "name", "barcode").any { g.text(it).contains(keyword, true) } })
        }

        server.route("GET", "v1/wms/inventory") { call ->
            val warehouseId = call.header("X-Warehouse-Id")?.toLongOrNull()
            val keyword = call.query["keyword"]?.trim().orEmpty()
            val rows = stock.filter { warehouseId == null || it["warehouseId"].asLong == warehouseId }.map { s ->
                val g = goodsById.getValue(s["goodsId"].asLong)
                JsonObject().apply {
                    addProperty("id", s["id"].asLong)
                    addProperty("goodsId", g["id"].asLong)
                    addProperty("goodsCode", g.text("code"))
                    addProperty("goodsName", g.text("name"))
                    addProperty("barcode", g.text("barcode"))
                    addProperty("spec", g.text("spec"))
                    addProperty("unitName", g.text("unitName"))
                    addProperty("locationCode", s.text("locationCode"))
                    addProperty("locationName", s.text("locationName"))
                    addProperty("batchNo", s.text("batchNo"))
                    addProperty("quantity", s["quantity"].asDouble)
                    addProperty("lockedQty", s["lockedQty"].asDouble)
                    addProperty("availableQty", s["quantity"].asDouble - s["lockedQty"].asDouble)
                }
            }
            page(call, rows.filter { r -> keyword.isEmpty() || listOf("goodsCode", "goodsName", "barcode", "locationCode").any { r.text(it).contains(keyword, true) } })
        }

        val update = server.state.seed("update")
        val latest = update.getAsJsonObject("latest").deepCopy()
        releases[server] = latest
        val apkPath = update["apkPath"].asString

        server.route("GET", "pda/version/check") { call ->
            val current = call.query["current"].orEmpty()
            val version = latest["version"].asString
            mapOf(
                "hasUpdate" to (compareVersions(version, current) > 0),
                "forceUpgrade" to latest["forceUpgrade"].asBoolean,
                "version" to version,
                "releaseNotes" to latest["releaseNotes"].asString,
                "downloadUrl" to "/$apkPath",
                "fileName" to update["apkFileName"].asString,
                "fileSize" to apkBytes(version).size,
            )
        }
        server.route("GET", apkPath) { apkBytes(latest["version"].asString) }
    }

    private fun JsonObject.text(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** page (from 1) and pageSize (default 20) of the matching rows, with the total count. */
    private fun page(call: WmsCall, rows: List<JsonObject>): Map<String, Any> {
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = call.query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        return mapOf("list" to rows.drop((page - 1) * size).take(size), "count" to rows.size)
    }

    /** Dotted versions compared part by part as numbers ("1.10.0" > "1.9.2"); a missing part counts as 0. */
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** The package file served for the version: a zip archive, as an APK is. */
    private fun apkBytes(version: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("META-INF/MANIFEST.MF"))
            // The served package is only a zip holding a manifest text and 64 KiB of filler bytes,
            // not an installable APK: Android's package installer needs a signed archive with
            // AndroidManifest.xml and compiled code, so installing this file would fail.
            zip.write("Manifest-Version: 1.0\nImplementation-Version: $version\n".toByteArray())
            zip.putNextEntry(ZipEntry("assets/filler.bin"))
            zip.write(ByteArray(64 * 1024) { (it * 31 % 251).toByte() })
            zip.closeEntry()
        }
    }.toByteArray()
}
