package app.outbound;

/** DEFAULT 单例：空的 onChange 回调。 */
public final class EmptyCallback extends k5.j_2 implements j5.a_2 {

    /**
     * Shared no-op, so onChange always has a callback.
     */
    public static final EmptyCallback DEFAULT = new EmptyCallback(0);

    public EmptyCallback(int arity) {
        super(arity);
    }


    @Override
    public final Object b() {
        return z4.j_2.a;
    }

}
