/*
 * Provides a shared function that takes no arguments, does nothing and returns Unit;
 * PackingDetailAdapter uses it as onChange.
 */
package app.outbound;

/** DEFAULT 单例：空的 onChange 回调。 */
public final class EmptyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyCallback DEFAULT = new EmptyCallback(0);

    public EmptyCallback(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

}
