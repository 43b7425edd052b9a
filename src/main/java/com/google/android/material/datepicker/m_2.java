package com.google.android.material.datepicker;

import android.text.Editable;
import android.view.View;

import com.fenrorel.twms.pda.ui.inbound.InboundScanFragment;

/** The search buttons' click listener (an app lambda under this name); mode 5: the inbound list searches the typed code. */
public final class m_2 implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public m_2(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 5: {
                InboundScanFragment inbound = (InboundScanFragment) this.fragment;
                Editable text = inbound.binding.etScanInput.getText();
                inbound.getViewModel().search(text != null ? text.toString() : "");
                return;
            }
            default:
                return;
        }
    }
}
