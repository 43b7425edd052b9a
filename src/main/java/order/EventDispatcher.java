package order;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import scan.ScanEvent;

/**
 * Forwards each emitted value to the fragment. Kind 0 expects a ScanResult and any other kind an
 * OrderEvent; a mismatched value throws ClassCastException.
 */
public final class EventDispatcher implements FlowCollector {

    public final int kind;
    public final base.BaseScanFragment fragment;

    public EventDispatcher(base.BaseScanFragment dialogUtils, int kind) {
        this.kind = kind;
        this.fragment = dialogUtils;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.fragment.onScanResult((ScanEvent) obj);
                return unit;
            default:
                this.fragment.onOrderEvent((ScanEvent) obj);
                return unit;
        }
    }
}
