/*
 * Stand-in for the WMS REST server (the real one can't be had here): a JDK HTTP server with Gson,
 * in-memory state seeded from the JSON files in stubs/server/seed, every body in the {code, data, msg}
 * envelope. Each area registers its endpoints in its own *Routes file; answers are computed from state.
 * Tests start it in-process on a free port; `main` runs it on the app's default URL (this machine).
 */
package wms

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** A business error: the envelope's code and msg, sent with the given HTTP status. */
class WmsError(val code: Int, message: String, val status: Int = 200) : RuntimeException(message)

/** One request as a route sees it. */
class WmsCall(val exchange: HttpExchange, val path: List<String>, val query: Map<String, String>, val body: ByteArray, private val gson: Gson) {
    fun pathLong(index: Int): Long = path[index].toLong()
    fun json(): JsonObject = JsonParser.parseString(String(body, StandardCharsets.UTF_8)).asJsonObject
    fun <T> body(type: Class<T>): T = gson.fromJson(String(body, StandardCharsets.UTF_8), type)
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
}

class WmsServer(port: Int = 0) {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val state = WmsState(gson)
    private val routes = mutableListOf<Triple<String, List<String>, (WmsCall) -> Any?>>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Paths without auth: login, captcha, version check. Every other path needs the token. */
    private val open = setOf("login", "captcha", "pda/version/check", "files")

    init {
        AuthRoutes.register(this)
        AreaRoutes.all.forEach { it(this) }
        server.createContext("/") { handle(it) }
    }

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): WmsServer = apply { server.start() }
    fun stop() = server.stop(0)

    /** Registers a handler; a path segment "{}" matches any one segment. */
    fun route(method: String, pattern: String, handler: (WmsCall) -> Any?) {
        routes += Triple(method, pattern.trim('/').split('/'), handler)
    }

    private fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        val body = exchange.requestBody.readBytes()
        val route = routes.firstOrNull { (m, p, _) ->
            m == exchange.requestMethod && p.size == segments.size && p.indices.all { p[it] == "{}" || p[it] == segments[it] }
        }
        var status = 200
        val envelope = JsonObject()
        try {
            if (route == null) throw WmsError(404, "接口不存在", 404)
            val joined = segments.joinToString("/")
            if (open.none { joined.startsWith(it) } && !state.validToken(exchange.requestHeaders.getFirst("Authorization"))) {
                throw WmsError(401, "登录已过期，请重新登录", 401)
            }
            val result = route.third(WmsCall(exchange, segments, query, body, gson))
            if (result is ByteArray) return send(exchange, 200, result, "application/octet-stream")
            envelope.addProperty("code", 0)
            envelope.add("data", if (result == null || result == Unit) null else gson.toJsonTree(result))
            envelope.addProperty("msg", "success")
        } catch (e: WmsError) {
            status = e.status
            envelope.addProperty("code", e.code)
            envelope.addProperty("msg", e.message)
        }
        send(exchange, status, gson.toJson(envelope as JsonElement).toByteArray(StandardCharsets.UTF_8), "application/json; charset=utf-8")
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Runs the server on the app's default URL until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = WmsServer(args.firstOrNull()?.toInt() ?: 9099).start()
            println("WMS stub server on ${server.baseUrl}")
        }
    }
}
