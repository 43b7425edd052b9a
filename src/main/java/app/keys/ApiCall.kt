package app.keys

import app.result.Failure
import app.result.RequestResult
import app.result.Success
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiException
import retrofit2.Response
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of the repositories: runs one call and turns it into Success(data) or Failure(message, code).
 * The companion holds the Java form of launch and the photo URL resolution.
 */
open class ApiCall {

    suspend fun <T> execute(call: suspend () -> Response<T>): RequestResult<T> = try {
        val response = call()
        @Suppress("UNCHECKED_CAST")
        if (response.isSuccessful) Success(response.body() ?: Unit as T)
        else Failure(errorMessage(response), response.code())
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        Failure(e.message ?: "请求失败", e.code)
    } catch (e: Exception) {
        Failure("网络错误: " + (e.message ?: e.javaClass.simpleName))
    }

    private fun errorMessage(response: Response<*>): String {
        val text = runCatching { response.errorBody()?.string() }.getOrNull()
        val msg = runCatching { JsonParser.parseString(text).asJsonObject.get("msg")?.asString }.getOrNull()
        return msg ?: "HTTP ${response.code()}"
    }

    companion object {
        /** launch(scope, context, block, 3): the Java form of scope.launch { block() }. */
        @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend () -> Unit, mask: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext) { block() }

        /** A photo URL as Coil loads it: absolute URLs unchanged, paths resolved against the server base URL. */
        @JvmStatic fun resolveImageUrl(url: String?): String? =
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) url
            else network.ApiClient.dataStore!!.serverConfig.getBaseUrl().trimEnd('/') + "/" + url.trimStart('/')
    }
}
