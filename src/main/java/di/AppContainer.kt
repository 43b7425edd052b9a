/*
 * Keeps the app's shared managers in lateinit properties and hands out repositories built from
 * ApiClient.apiService. Reading a manager before it is assigned throws
 * UninitializedPropertyAccessException. The server config, auth store and permissions are always
 * read through dataStore and accountManager, so they follow whatever those managers hold at the
 * time of the call. The plain repositories are made once on first access and keep the first API
 * service they saw. The auth repository is rebuilt whenever its store or service instance has
 * changed.
 */
package di

import app.auth.PermissionSet
import app.prefs.PrefsStore
import app.remote.AuthRepository
import app.remote.GoodsRepository
import app.remote.TmsRepository
import app.remote.InboundRepository
import app.remote.OutboundRepository
import app.remote.WarehouseRepository
import app.remote.InventoryRepository
import config.ServerConfig
import manager.AccountManager
import manager.DataStore
import manager.SessionManager
import network.ApiClient
import nfc.NfcHelper
import prefs.DeparturePrefs
import prefs.WarehouseManager
import scanner.ScannerManager

/** The app's container: the managers that TwmsApplication creates, and the repositories made from them on first use. */
object AppContainer {
    @JvmStatic lateinit var accountManager: AccountManager
    @JvmStatic lateinit var dataStore: DataStore
    lateinit var warehouseManager: WarehouseManager
    lateinit var sessionManager: SessionManager
    lateinit var scannerManager: ScannerManager
    lateinit var nfcHelper: NfcHelper
    lateinit var departurePrefs: DeparturePrefs

    @JvmStatic fun nfcHelper(): NfcHelper = nfcHelper

    @JvmStatic fun getServerConfig(): ServerConfig = dataStore.serverConfig

    @JvmStatic fun getAuthStore(): PrefsStore = accountManager.store

    /**
     * Missing permissions give an empty set, so a store without the key produces a PermissionSet
     * with nothing granted.
     */
    @JvmStatic fun getPermissions(): PermissionSet =
        PermissionSet(getAuthStore().sharedPreferences.getStringSet("permissions", null) ?: emptySet())

    /** Made anew when the application is created again (a new auth store or API client), so no old store is written. */
    @JvmField val authRepository: Lazy<AuthRepository> = object : Lazy<AuthRepository> {
        // The last repository built; null until value is first read.
        private var made: AuthRepository? = null
        override val value: AuthRepository
            get() = made?.takeIf { it.prefs === getAuthStore() && it.api === ApiClient.apiService }
                ?: AuthRepository(ApiClient.apiService, getAuthStore()).also { made = it }
        override fun isInitialized() = made != null
    }
    /**
     * Built once by lazy on first access, and tied to the apiService present at that moment.
     */
    @JvmField val warehouseRepository: Lazy<WarehouseRepository> = lazy { WarehouseRepository(ApiClient.apiService) }
    @JvmField val inboundRepository: Lazy<InboundRepository> = lazy { InboundRepository(ApiClient.apiService) }
    @JvmField val outboundRepository: Lazy<OutboundRepository> = lazy { OutboundRepository(ApiClient.apiService) }
    @JvmField val goodsRepository: Lazy<GoodsRepository> = lazy { GoodsRepository(ApiClient.apiService) }
    @JvmField val inventoryRepository: Lazy<InventoryRepository> = lazy { InventoryRepository(ApiClient.apiService) }
    @JvmField val tmsRepository: Lazy<TmsRepository> = lazy { TmsRepository(ApiClient.apiService) }
}
