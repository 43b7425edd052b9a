package adapter;

import com.google.android.material.chip.Chip;

import widget.CheckedChipController;
import widget.InternalCheckedListener;

/**
 * The listener a group puts on each chip (kind 29, the only kind used): a checked change goes to the group's
 * controller, and its listener hears of it when the controller's state changed. ui.chip.ChipCheckedListener runs
 * the same steps inline for the project's own chips.
 */
public final class CheckedChipAdapter implements InternalCheckedListener {

    public final int kind;

    public final CheckedChipController target;

    public CheckedChipAdapter(int kind, CheckedChipController target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        if (isChecked ? target.select(chip) : target.deselect(chip, target.selectionRequired)) {
            target.notifyCheckedChanged();
        }
    }
}
