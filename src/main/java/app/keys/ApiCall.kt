package app.keys

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.result.Failure
import app.result.RequestResult
import app.result.Success
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiException
import retrofit2.Response
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/**
 * Base of the repositories: runs one call and turns it into Success(data) or Failure(message, code).
 * The same run goes under the four names the repositories use. The companion holds the Kotlin and
 * AndroidX helpers that the Java files call through this class.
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

    suspend fun <T> request(call: suspend () -> Response<T>): RequestResult<T> = execute(call)

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): RequestResult<T> = execute(call)

    suspend fun <T> executeCall(call: suspend () -> Response<T>): RequestResult<T> = execute(call)

    private fun errorMessage(response: Response<*>): String {
        val text = runCatching { response.errorBody()?.string() }.getOrNull()
        val msg = runCatching { JsonParser.parseString(text).asJsonObject.get("msg")?.asString }.getOrNull()
        return msg ?: "HTTP ${response.code()}"
    }

    companion object {
        @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

        @JvmStatic fun checkNotNull(value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNull(value)

        @JvmStatic fun checkNotNullParameter(name: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

        @JvmStatic fun checkNotNullExpressionValue(name: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name)

        @JvmStatic fun throwUninitializedPropertyAccessException(name: String) = kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name)

        @JvmStatic fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

        @JvmStatic fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModelScope(viewModel)

        @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModelScope(viewModel)

        @JvmStatic fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        @JvmStatic fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        /** launch(scope, context, block, 3): the Java form of scope.launch { block() }. */
        @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend () -> Unit, mask: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext) { block() }

        @JvmStatic fun <VM : ViewModel> createViewModelLazy(
            fragment: Fragment,
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: (() -> ViewModelProvider.Factory)?,
        ): androidx.lifecycle.ViewModelLazy<VM> = androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer,
            factoryProducer ?: { fragment.defaultViewModelProviderFactory }, extrasProducer)

        @JvmStatic fun showDialog(dialog: Dialog) = dialog.show()

        @JvmStatic fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable == null) return
            if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
        }

        /** kotlin.Result's failure object, as the compiled stdlib makes it (the class is internal to Kotlin source). */
        @JvmStatic fun createFailure(exception: Throwable): Any =
            Class.forName("kotlin.Result\$Failure").getDeclaredConstructor(Throwable::class.java).newInstance(exception)

        @JvmStatic fun throwOnFailure(result: Any?) {
            if (result != null && result.javaClass.name == "kotlin.Result\$Failure") throw result.javaClass.getField("exception").get(result) as Throwable
        }

        /** A photo URL as Coil loads it: absolute URLs unchanged, paths resolved against the server base URL. */
        @JvmStatic fun resolveImageUrl(url: String?): String? =
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) url
            else network.ApiClient.dataStore!!.serverConfig.getBaseUrl().trimEnd('/') + "/" + url.trimStart('/')

        // -- library pieces' helpers below --
    }
}
