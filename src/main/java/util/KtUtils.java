package util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.keys.ApiCall;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The Kotlin and AndroidX helpers that the Java screens call under these names; each hands on to ApiCall's. */
public final class KtUtils {
    private KtUtils() {
    }

    public static void checkExpressionNotNull(String name, Object value) {
        ApiCall.checkNotNullExpressionValue(name, value);
    }

    public static void checkNotNullExpressionValue(String name, Object value) {
        ApiCall.checkNotNullExpressionValue(name, value);
    }

    public static void checkNotNull(Object value) {
        ApiCall.checkNotNull(value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        ApiCall.checkNotNullParameter(name, value);
    }

    public static void checkParameterNotNull(String name, Object value) {
        ApiCall.checkNotNullParameter(name, value);
    }

    public static androidx.lifecycle.ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ApiCall.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static View findChildViewById(View view, int id) {
        return ApiCall.findChildViewById(view, id);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ApiCall.viewModelScope(viewModel);
    }

    public static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function1 block, int mask) {
        return ApiCall.launch(scope, context, block, mask);
    }

    public static void throwUninitialized(String name) {
        ApiCall.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        ApiCall.throwUninitializedPropertyAccessException(name);
    }
}
