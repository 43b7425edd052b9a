/*
 * Holds the suspended state of AuthRepository.loginAndSave, including a saved value and saved
 * text. On resume, invokeSuspend stores the result and sets the sign bit of label. It then
 * re-enters loginAndSave with null arguments and this object as its continuation.
 */
package app.remote;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object savedValue;

    public String savedText;

    public Object result;

    // sign bit marks the call as resumed
    public int label;
    public final AuthRepository repository;

    public StepContinuation(AuthRepository authRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loginAndSave(null, null, null, null, this);
    }
}
