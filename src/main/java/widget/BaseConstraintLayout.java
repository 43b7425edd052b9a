/*
 * An abstract ConstraintLayout base that also implements NestedScrollingParent3; its constructor
 * passes a null context and null attributes to ConstraintLayout.
 */
package widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int defaultMode = 0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
