package config

import android.content.Context
import android.content.SharedPreferences

/** The server the app talks to: the stored base_url, else the default, which is this machine. */
class ServerConfig(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("server_config", Context.MODE_PRIVATE)

    fun getBaseUrl(): String = prefs.getString("base_url", null) ?: DEFAULT_URL

    /** The label of the preset in use, or the URL itself for a custom address. */
    fun currentName(): String = getBaseUrl().let { url -> servers.firstOrNull { it.second == url }?.first ?: url }

    companion object {
        const val DEFAULT_URL = "http://127.0.0.1:9099/"

        @JvmField
        val servers: List<Pair<String, String>> = listOf(
            "本机服务器" to DEFAULT_URL,
            "本机测试服务器" to "http://127.0.0.1:9098/",
        )
    }
}
