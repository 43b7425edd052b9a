package adapters;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/** The LiveData observer that hands each value to a Kotlin function, under the name the inbound screens use. */
public class FunctionObserver extends ObserverAdapter {
    public FunctionObserver(int tag, Function1 function) {
        super(tag, function);
    }
}
