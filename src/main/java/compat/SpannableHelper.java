package compat;

import android.text.Spannable;

/** Tells whether a spannable is precomputed text. */
public abstract class SpannableHelper {
    public abstract boolean isPrecomputedText(Spannable spannable);
}
