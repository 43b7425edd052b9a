/*
 * Reports whether a Spannable is a platform PrecomputedText, using an instanceof check that
 * overrides SpannableHelper's hook.
 */
package text.emoji;

import android.text.PrecomputedText;
import android.text.Spannable;

import compat.SpannableHelper;

public final class PrecomputedTextChecker extends SpannableHelper
{
    @Override
    public final boolean isPrecomputedText(final Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }
}
