package fragmentcore;

import androidx.fragment.app.Fragment;

import fragment.ProvideOwner;

/** The owner producer of a fragment's viewModels() under the name the home, goods and inventory screens use: the fragment itself. */
public final class FragmentLambda extends ProvideOwner {
    public FragmentLambda(int kind, Fragment fragment) {
        super(kind, fragment);
    }
}
