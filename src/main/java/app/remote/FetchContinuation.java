/*
 * Holds the suspended state of AuthRepository.fetchAndSavePermissions. On resume, invokeSuspend
 * stores the result and sets the sign bit of label. It then re-enters fetchAndSavePermissions,
 * passing this object as its continuation.
 */
package app.remote;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public AuthRepository savedRepository;

    // sign bit marks the call as resumed
    public int label;
    public final AuthRepository repository;

    public FetchContinuation(AuthRepository authRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAndSavePermissions(this);
    }
}
