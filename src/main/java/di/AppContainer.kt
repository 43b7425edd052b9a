package di

import app.auth.PermissionSet
import app.prefs.PrefsStore
import app.remote.AuthRepository
import app.remote.ItemApi
import app.remote.PageApi
import app.remote.QueryApi
import app.remote.RecordListApi
import app.remote.ReportApi
import app.remote.StockApi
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

    @JvmStatic fun getPermissions(): PermissionSet =
        PermissionSet(getAuthStore().sharedPreferences.getStringSet("permissions", null) ?: emptySet())

    /** Made anew when the application is created again (a new auth store or API client), so no old store is written. */
    @JvmField val authRepository: Lazy<AuthRepository> = object : Lazy<AuthRepository> {
        private var made: AuthRepository? = null
        override val value: AuthRepository
            get() = made?.takeIf { it.prefs === getAuthStore() && it.api === ApiClient.apiService }
                ?: AuthRepository(ApiClient.apiService, getAuthStore()).also { made = it }
        override fun isInitialized() = made != null
    }
    @JvmField val reportApi: Lazy<ReportApi> = lazy { ReportApi(ApiClient.apiService) }
    @JvmField val queryApi: Lazy<QueryApi> = lazy { QueryApi(ApiClient.apiService) }
    @JvmField val recordListApi: Lazy<RecordListApi> = lazy { RecordListApi(ApiClient.apiService) }
    @JvmField val itemApi: Lazy<ItemApi> = lazy { ItemApi(ApiClient.apiService) }
    @JvmField val stockApiLazy: Lazy<StockApi> = lazy { StockApi(ApiClient.apiService) }
    @JvmField val pageApi: Lazy<PageApi> = lazy { PageApi(ApiClient.apiService) }
}
