package observer;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/** The LiveData observer that hands each value to a Kotlin function, under the name the outbound detail uses. */
public class HandlerObserver extends ObserverAdapter {
    public HandlerObserver(int tag, Function1 function) {
        super(tag, function);
    }
}
