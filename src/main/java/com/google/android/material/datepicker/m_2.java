package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrorel.twms.pda.ui.outbound.OutboundScanFragment;

/** The list screens' search buttons (a merged click listener); kind 7: the outbound list. */
public final class m_2 implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public m_2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
                ((OutboundScanFragment) fragment).search();
                break;
            default:
                break;
        }
    }
}
