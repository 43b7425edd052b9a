package widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import k0.s_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements s_2 {
    public static final int defaultMode = 0;

    /**
     * Both the context and the attributes passed up are null.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
