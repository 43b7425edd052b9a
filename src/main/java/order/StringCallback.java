/*
 * Wraps a one-argument function that shows a string message from a fragment: mode 0 through the
 * fragment's showMessage, any other mode as a short Toast using the fragment's context. The view
 * model is kept only to reset the shown message afterwards.
 */
package order;

import base.BaseFragment;

import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StringCallback extends Lambda implements Function1 {

    public final int mode;
    public final BaseFragment fragment;
    public final BaseViewModel viewModel;

    public StringCallback(BaseFragment fragment, BaseViewModel orderViewModel, int mode) {
        // Arity 1 matches the single value passed to invoke.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.viewModel = orderViewModel;
    }

    /**
     * Null messages are ignored. After a non-null message is shown, f(null) is called on
     * mutableAlert for mode 0 and on mutableToast otherwise.
     */
    public final void handle(String message) {
        BaseFragment fragment = this.fragment;
        BaseViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                if (message != null) {
                    fragment.showMessage(message);
                    viewModel.mutableAlert.setValue(null);
                }
                return;
            default:
                if (message != null) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                    viewModel.mutableToast.setValue(null);
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handle((String) value);
                return unit;
            default:
                handle((String) value);
                return unit;
        }
    }
}
