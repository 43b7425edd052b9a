/*
 * Forwards a chip's checked-state changes first to its group's selection controller, when the chip
 * has an internal listener, and then to the chip's own user-set listener.
 */
package ui.chip;

import android.widget.CompoundButton;

import adapter.CheckedChipAdapter;
import widget.CheckedChipController;
import widget.InternalCheckedListener;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final Chip chip;
    
    public ChipCheckedListener(final Chip chip) {
        this.chip = chip;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final Chip chip = this.chip;
        final InternalCheckedListener internalListener = chip.internalCheckedListener;
        if (internalListener != null) {
            // The internal listener is cast to CheckedChipAdapter to reach its target controller.
            final CheckedChipAdapter adapter = (CheckedChipAdapter)internalListener;
            if (isChecked) {
                if (adapter.target.select(chip)) {
                    // The group is notified only when select reports a change.
                    adapter.target.notifyCheckedChanged();
                }
            }
            else {
                final CheckedChipController controller = adapter.target;
                // deselect receives the controller's selectionRequired flag and returns whether
                // anything changed; the group is notified only in that case.
                if (controller.deselect(chip, controller.selectionRequired)) {
                    adapter.target.notifyCheckedChanged();
                }
            }
        }
        final CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
        // The user listener runs after the controller has been updated, so it sees the group's new
        // selection.
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
