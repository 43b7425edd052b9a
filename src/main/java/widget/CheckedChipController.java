package widget;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The checked state of a group's chips (Material's CheckableGroup, whose members are private): the chips by id, the
 * ids checked, and the group's single-selection and selection-required rules.
 */
public final class CheckedChipController {

    public final Map<Integer, Chip> chipsById = new HashMap<>();

    public final Set<Integer> checkedIds = new LinkedHashSet<>();

    public boolean singleSelection;

    public boolean selectionRequired;

    public CheckableGroup.OnCheckedStateChangeListener listener;

    /**
     * Records chip as checked and checks it; in single selection the chip checked before is unchecked first.
     * False when it was checked already.
     */
    public boolean select(Chip chip) {
        int id = chip.getId();
        if (checkedIds.contains(id)) {
            return false;
        }
        Chip previous = singleSelection && !checkedIds.isEmpty() ? chipsById.get(checkedIds.iterator().next()) : null;
        if (previous != null) {
            deselect(previous, false);
        }
        boolean changed = checkedIds.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return changed;
    }

    /**
     * Records chip as unchecked and unchecks it. False when it was not checked, or when a selection is required and
     * it is the only chip checked: then it is checked again.
     */
    public boolean deselect(Chip chip, boolean selectionRequired) {
        int id = chip.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }
        if (selectionRequired && checkedIds.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        boolean changed = checkedIds.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return changed;
    }

    /** Tells the listener which ids are checked now. */
    public void notifyCheckedChanged() {
        if (listener != null) {
            listener.onCheckedStateChanged(new LinkedHashSet<>(checkedIds));
        }
    }
}
