package order;

import base.BaseScanFragment;

import kotlin.coroutines.Continuation;

import scan.ScanEvent;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Forwards each emitted value to the fragment. Kind 0 hands an NFC read to onScanResult and any other
 * kind a hardware scan to onOrderEvent; a value that is not a ScanEvent throws ClassCastException.
 */
public final class EventDispatcher implements FlowCollector {

    public final int kind;
    public final DialogUtils fragment;

    public EventDispatcher(DialogUtils dialogUtils, int kind) {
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
