package ui.chip;

import android.content.Context;
import android.util.AttributeSet;

import widget.CheckedChipController;

/**
 * Material's ChipGroup whose chips' checked state is kept in checkableGroup, the project's controller, by a
 * ChipGroupHierarchyListener (Material keeps its own state private). A hierarchy listener set on it hears the
 * changes after that.
 */
public class ChipGroup extends com.google.android.material.chip.ChipGroup {

    public final CheckedChipController checkableGroup = new CheckedChipController();

    private final ChipGroupHierarchyListener hierarchyListener = new ChipGroupHierarchyListener(this);

    public ChipGroup(Context context) {
        super(context);
        keepChips();
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        keepChips();
    }

    public ChipGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keepChips();
    }

    private void keepChips() {
        checkableGroup.singleSelection = isSingleSelection();
        checkableGroup.selectionRequired = isSelectionRequired();
        // Material's pass-through listener hands each change on to this one.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        if (hierarchyListener == null) {
            super.setOnHierarchyChangeListener(listener);
        } else {
            hierarchyListener.delegate = listener;
        }
    }

    @Override
    public void setSingleSelection(boolean singleSelection) {
        super.setSingleSelection(singleSelection);
        if (checkableGroup != null) {
            checkableGroup.singleSelection = singleSelection;
        }
    }

    @Override
    public void setSelectionRequired(boolean selectionRequired) {
        super.setSelectionRequired(selectionRequired);
        if (checkableGroup != null) {
            checkableGroup.selectionRequired = selectionRequired;
        }
    }
}
