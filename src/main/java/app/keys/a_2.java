package app.keys;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The Kotlin and AndroidX helpers that the Java files call under these names; each hands on to ApiCall's. */
public final class a_2 {
    private a_2() {
    }

    public static void B(String name, Object value) {
        ApiCall.checkNotNullExpressionValue(name, value);
    }

    public static void C(String name, Object value) {
        ApiCall.checkNotNullParameter(name, value);
    }

    public static Job P1(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function1 block, int mask) {
        return ApiCall.launch(scope, context, block, mask);
    }

    public static View X0(View view, int id) {
        return ApiCall.findChildViewById(view, id);
    }

    public static Lazy f0(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ApiCall.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static boolean k(Object a, Object b) {
        return ApiCall.areEqual(a, b);
    }

    public static void k3(String name) {
        ApiCall.throwUninitializedPropertyAccessException(name);
    }

    public static void z(Object value) {
        ApiCall.checkNotNull(value);
    }

    public static CoroutineScope z1(ViewModel viewModel) {
        return ApiCall.viewModelScope(viewModel);
    }
}
