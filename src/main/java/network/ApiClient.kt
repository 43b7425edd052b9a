package network

import com.fenrorel.twms.pda.data.api.ApiResponse
import com.fenrorel.twms.pda.data.api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import manager.AccountManager
import manager.DataStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import prefs.WarehouseManager
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/** A business error that the server put in the envelope: {code != 0, msg}. */
class ApiException(val code: Int, message: String) : IOException(message)

/**
 * The Retrofit client. Each request goes to ServerConfig's base URL as it is at that moment, with the
 * stored token and the chosen warehouse; each body comes unwrapped from the server's {code, data, msg}.
 */
object ApiClient {
    @JvmField var accountManager: AccountManager? = null
    @JvmField var dataStore: DataStore? = null
    @JvmField var warehouseManager: WarehouseManager? = null

    private const val PLACEHOLDER = "http://localhost/"

    lateinit var apiService: ApiService
        private set

    @JvmStatic
    fun init() {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val base = dataStore?.serverConfig?.getBaseUrl() ?: PLACEHOLDER
                val builder = request.newBuilder()
                    .url((base + request.url.toString().removePrefix(PLACEHOLDER)).toHttpUrl())
                accountManager?.token?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
                val warehouseId = warehouseManager?.prefs?.getLong("warehouse_id", -1L) ?: -1L
                if (warehouseId != -1L) builder.header("X-Warehouse-Id", warehouseId.toString())
                chain.proceed(builder.build())
            }
            .build()
        val gson = Gson()
        apiService = Retrofit.Builder()
            .baseUrl(PLACEHOLDER)
            .client(client)
            .addCallAdapterFactory(UnitAsAnyAdapterFactory)
            .addConverterFactory(EnvelopeConverterFactory(gson))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    /** After a server switch: a new client; services already handed out follow the new base URL too. */
    @JvmStatic
    fun reset() = init()

    /**
     * Retrofit asks its own Unit converter before any added one, so a Response<Unit> call would never
     * have its envelope read: such calls ask for Any instead, which the envelope reads and gives back as Unit.
     */
    private object UnitAsAnyAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java || getParameterUpperBound(0, returnType as ParameterizedType) != Unit::class.java) return null
            return object : CallAdapter<Any, Call<Any>> {
                override fun responseType(): Type = Any::class.java
                override fun adapt(call: Call<Any>) = call
            }
        }
    }

    private class EnvelopeConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val adapter = gson.getAdapter(TypeToken.getParameterized(ApiResponse::class.java, type))
            return Converter<ResponseBody, Any?> { body ->
                body.use {
                    val envelope = adapter.fromJson(it.charStream()) as ApiResponse<*>
                    if (!envelope.isSuccess) throw ApiException(envelope.code, envelope.msg ?: "请求失败")
                    if (type == Any::class.java) Unit else envelope.data
                }
            }
        }
    }
}
