package order;

import e5.Continuation;

import l4.ScanResult;

import m4.OrderEvent;

import app.flow.FlowCollector;

import z4.Unit;

/**
 * Forwards each emitted value to the fragment. Kind 0 expects a ScanResult and any other kind an
 * OrderEvent; a mismatched value throws ClassCastException.
 */
public final class EventDispatcher implements FlowCollector {

    public final int kind;
    public final DialogUtils fragment;

    public EventDispatcher(DialogUtils dialogUtils, int kind) {
        this.kind = kind;
        this.fragment = dialogUtils;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.fragment.onScanResult((ScanResult) obj);
                return unit;
            default:
                this.fragment.onOrderEvent((OrderEvent) obj);
                return unit;
        }
    }
}
