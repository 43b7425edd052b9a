/*
 * Keeps a ChipGroup's selection controller in step with chips added to or removed from it, then
 * passes each event on to an optional delegate. An added chip gets an id if it lacks one, is
 * registered in chipsById, is selected if already checked, and receives a CheckedChipAdapter so
 * later checks reach the controller. A removed chip loses that adapter and is dropped from
 * chipsById and checkedIds.
 */
package ui.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import adapter.CheckedChipAdapter;
import widget.CheckedChipController;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(final ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        final ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && child instanceof Chip) {
            // The controller keys chips by id, and -1 is View.NO_ID, so a chip without an id gets
            // a generated one.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            final CheckedChipController controller = chipGroup.checkableGroup;
            final Chip chip = (Chip)child;
            controller.chipsById.put(chip.getId(), chip);
            if (chip.isChecked()) {
                // A chip that arrives checked is selected before the adapter is attached, so this
                // selection does not pass through the chip's internal listener.
                controller.select(chip);
            }
            chip.setInternalOnCheckedChangeListener(new CheckedChipAdapter(29, controller));
        }
        // Events for other parents or non-chip children skip the bookkeeping but still reach the
        // delegate.
        final ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(final View parent, final View view) {
        final ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && view instanceof Chip) {
            final CheckedChipController controller = chipGroup.checkableGroup;
            final Chip chip = (Chip)view;
            chip.setInternalOnCheckedChangeListener(null);
            controller.chipsById.remove(Integer.valueOf(chip.getId()));
            // Removing the id from checkedIds as well means a removed checked chip no longer
            // counts as selected.
            controller.checkedIds.remove(chip.getId());
        }
        final ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, view);
        }
    }
}
