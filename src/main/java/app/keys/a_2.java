package app.keys;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The Kotlin and AndroidX helpers that the Java files call under these names (r3.a_2's, and the view-model lazy); each hands on to ApiCall's. */
public final class a_2 extends r3.a_2 {
    private a_2() {
    }

    public static Lazy f0(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ApiCall.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
