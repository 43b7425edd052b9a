package function;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/** The LiveData observer that hands each value to a Kotlin function, under the name the departure code uses. */
public class Function1Callback extends ObserverAdapter {
    public Function1Callback(int tag, Function1 function) {
        super(tag, function);
    }
}
