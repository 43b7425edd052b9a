package order;

import base.BaseFragment;

import kotlin.coroutines.Continuation;

import scan.ScanEvent;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Forwards each emitted value to the fragment. Kind 0 hands an NFC read to onScanResult and any other
 * kind a hardware scan to onBarcodeScanned; a value that is not a ScanEvent throws ClassCastException.
 */
public final class EventDispatcher implements FlowCollector {

    public final int kind;
    public final BaseFragment fragment;

    public EventDispatcher(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.fragment.onScanResult((ScanEvent) value);
                return unit;
            default:
                this.fragment.onBarcodeScanned((ScanEvent) value);
                return unit;
        }
    }
}
