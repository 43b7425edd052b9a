package manager

import android.content.Context
import config.ServerConfig

/** The app's settings: the server configuration. */
class DataStore(context: Context) {
    val serverConfig = ServerConfig(context)
}
