/*
 * A coroutine body that, when run, calls the stored callback once with the stored index as an
 * Integer and returns Unit.
 */
package app.update;


import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ShowIndexContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final int index;

    public ShowIndexContinuation(Function1 callback, int index, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the callback and index into a new instance bound to the given continuation; the
        // incoming value is not used.
        return new ShowIndexContinuation(callback, index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once with Unit as the
        // resumed result.
        return ((ShowIndexContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if the resumed result carries a failure, so in that case the callback is never
        // called.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(new Integer(index));
        return unit;
    }
}
