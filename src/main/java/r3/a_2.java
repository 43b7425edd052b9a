package r3;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import app.keys.ApiCall;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The Kotlin and AndroidX helpers that the Java files call under these names; each hands on to ApiCall's. */
public class a_2 {
    protected a_2() {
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

    public static NavController Z0(Fragment fragment) {
        return ApiCall.findNavController(fragment);
    }

    public static void f3(Dialog dialog) {
        dialog.show();
    }

    public static void i(Dialog dialog) {
        dialog.show();
    }

    public static void i3() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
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
