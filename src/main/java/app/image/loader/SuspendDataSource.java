package app.image.loader;

/**
 * Continuation used while suspended in {@link MutexWrapper#withLock}.
 */
public final class SuspendDataSource extends e5.c_2 {
    public SuspendDataSource(MutexWrapper owner, c5.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    public Object data;
    public int label;
    public Object result;
    public final MutexWrapper owner;
    public z5.g_2 stateMachine;
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so the re-entered withLock call can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.withLock(this);
    }
}
