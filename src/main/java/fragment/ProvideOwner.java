/*
 * Supplies, on each call, either a fragment or that fragment's arguments Bundle, chosen by the
 * mode fixed at construction. The fragment is read again on every invoke, so the result reflects
 * its state at call time.
 */
package fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Mode 3: the fragment's arguments (for its navigation arguments); other modes: the fragment itself (the view model's owner). */
public class ProvideOwner extends Lambda implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public ProvideOwner(int mode, Fragment fragment) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only mode 3 reads the arguments, and a null Bundle throws instead of being returned.
        switch (this.mode) {
            case 3: {
                android.os.Bundle arguments = this.fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            }
            default:
                return this.fragment;
        }
    }
}
