/*
 * Continuation that holds the state of a suspended BitmapFactoryDecoder.decode call and re-enters
 * that call on resume.
 */
package app.image.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Semaphore;
import v1.BitmapFactoryDecoder;

/**
 * Continuation used while suspended in {@link MutexWrapper#withLock}.
 */
public final class SuspendDataSource extends ContinuationImpl {
    public SuspendDataSource(BitmapFactoryDecoder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    public Object data;
    public int label;
    public Object result;
    public final BitmapFactoryDecoder owner;
    public Semaphore stateMachine;
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of label, then passes this same object
        // back to decode, which gets its saved fields through it.
        this.label |= Integer.MIN_VALUE;
        return owner.decode(this);
    }
}
