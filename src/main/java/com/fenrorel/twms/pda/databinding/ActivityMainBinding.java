/*
 * Inflates activity_main and keeps its root and toolbar; the private constructor leaves inflate as
 * the only way to get one.
 */
package com.fenrorel.twms.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.fenrorel.twms.pda.R;

/** Binding of activity_main: the toolbar over the navigation host. */
public final class ActivityMainBinding {
    public final View root;
    public final Toolbar toolbar;

    private ActivityMainBinding(View root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves attaching the root to the caller, such as
        // setContentView.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding(root, root.findViewById(R.id.toolbar));
    }
}
