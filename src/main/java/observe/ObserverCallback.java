package observe;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/** The LiveData observer that hands each value to a Kotlin function, under the name the goods screen uses. */
public class ObserverCallback extends ObserverAdapter {
    public ObserverCallback(int tag, Function1 function) {
        super(tag, function);
    }
}
