/*
 * Robolectric tests running AuthRepository against an in-process stub server. Before each test,
 * the stored base URL is pointed at the server, ApiClient gets its account manager and data store,
 * and it is reset; the repository is then built on ApiClient.apiService. Logins first fetch a
 * captcha and read its answer from the server's state. A successful login writes the username,
 * token and permissions to preferences, and a failure carries the server's message and code.
 */
package app.remote

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.prefs.PrefsStore
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.runBlocking
import manager.AccountManager
import manager.DataStore
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wms.WmsServer

/** The data layer against the stub server: envelope unwrapping, business errors, 401 and what login stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    /**
     * JUnit makes a new instance per test, so each test starts its own server, which tearDown
     * stops.
     */
    private val server = WmsServer().start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repository: AuthRepository
    private lateinit var store: PrefsStore

    @Before
    fun setUp() {
        // Runs before ApiClient.reset() and before the repository takes ApiClient.apiService, so
        // the service in use is set up after the URL change.
        context.getSharedPreferences("server_config", 0).edit().putString("base_url", server.baseUrl).commit()
        val account = AccountManager(context)
        store = account.store
        ApiClient.accountManager = account
        ApiClient.dataStore = DataStore(context)
        ApiClient.reset()
        repository = AuthRepository(ApiClient.apiService, store)
    }

    @After
    fun tearDown() = server.stop()

    private fun captcha(): Pair<String, String> = runBlocking {
        val data = (repository.execute(CaptchaCall(repository)) as Success).data
        // The answer comes from the server's own captcha table, which lets the test pass the
        // captcha check.
        data.captchaId to server.state.captchas.getValue(data.captchaId)
    }

    @Test
    fun loginStoresTokenUserAndPermissions() = runBlocking {
        val (id, text) = captcha()
        val result = repository.loginAndSave("admin", "admin123", id, text)
        assertTrue(result is Success)
        assertEquals("admin", store.sharedPreferences.getString("username", null))
        assertTrue(store.sharedPreferences.getString("jwt_token", null)!!.isNotEmpty())
        // The admin account's three permissions are stored as one string set.
        assertEquals(setOf("wh:outbound:audit", "wh:outbound:cancel", "wh:outbound:out"), store.sharedPreferences.getStringSet("permissions", null))
    }

    @Test
    fun badPasswordAndReusedCaptchaAreBusinessErrors() = runBlocking {
        val (id, text) = captcha()
        val bad = repository.loginAndSave("admin", "wrong", id, text) as Failure
        // A wrong password returns the server's message with business code 1002.
        assertEquals("用户名或密码错误" to 1002, bad.message to bad.code)
        // Sending the same captcha id again after the failed login gives code 1001.
        val reused = repository.loginAndSave("admin", "admin123", id, text) as Failure
        assertEquals(1001, reused.code)
        // Neither failed attempt leaves a token in preferences.
        assertEquals(null, store.sharedPreferences.getString("jwt_token", null))
    }

    @Test
    fun callWithoutTokenFailsWith401() = runBlocking {
        // No login has happened, so the call goes out without a token, and the server's 401 comes
        // back as the Failure code.
        val result = repository.execute { repository.api.getUserInfo() } as Failure
        assertEquals(401, result.code)
    }
}
