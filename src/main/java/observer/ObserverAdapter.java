package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a Kotlin function. The tag only tells the call sites apart. */
public class ObserverAdapter implements Observer {
    public final int tag;
    public final Function1 function;

    public ObserverAdapter(int tag, Function1 function) {
        this.tag = tag;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
