package app.remote;

import app.keys.ApiCall;

/**
 * Keeps the state of execute on the ApiCall between suspensions.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ApiCall savedCall;

    public Object result;

    // sign bit marks the call as resumed
    public int label;
    public final ApiCall call;

    public LoadContinuation(ApiCall apiCall, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.call = apiCall;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The result is stored and the sign bit set before execute runs again.
        this.label |= Integer.MIN_VALUE;
        return this.call.execute(null, this);
    }
}
