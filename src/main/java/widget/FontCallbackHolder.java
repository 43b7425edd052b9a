package widget;

import java.lang.ref.WeakReference;

/**
 * What a text drawable's font callback reports to (Material's TextDrawableHelper keeps these private):
 * textSizeDirty asks for the text to be measured again, delegateRef is the drawable to lay out again.
 */
public class FontCallbackHolder {

    public boolean textSizeDirty = true;

    public WeakReference<FontRetryTarget> delegateRef;

    public FontCallbackHolder(FontRetryTarget delegate) {
        this.delegateRef = new WeakReference<>(delegate);
    }
}
