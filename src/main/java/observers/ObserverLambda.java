package observers;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/** The LiveData observer that hands each value to a Kotlin function, under the name the outbound list uses. */
public class ObserverLambda extends ObserverAdapter {
    public ObserverLambda(int tag, Function1 function) {
        super(tag, function);
    }
}
