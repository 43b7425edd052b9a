package wms

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/** The stub server's in-memory data, seeded from stubs/server/seed/<name>.json (read from the class path or the file). */
class WmsState(private val gson: Gson) {
    val tokens = mutableMapOf<String, String>()
    val captchas = mutableMapOf<String, String>()

    fun seed(name: String): JsonObject {
        val stream = javaClass.getResourceAsStream("/seed/$name.json")
            ?: java.io.File("stubs/server/seed/$name.json").inputStream()
        return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    }

    fun <T> seedList(name: String, key: String, type: Class<T>): MutableList<T> =
        seed(name).getAsJsonArray(key).map { gson.fromJson(it, type) }.toMutableList()

    fun newToken(username: String): String = UUID.randomUUID().toString().also { tokens[it] = username }

    fun validToken(header: String?): Boolean = header != null && header.removePrefix("Bearer ").let { it in tokens }

    fun userOf(call: WmsCall): String? = call.header("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
}
