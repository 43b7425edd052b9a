/*
 * Declares one callback for gathering a ChipGroup's chips into a given list.
 */
package ui.chip;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public interface ChipGroupCollector {
    public void collectChips(final ChipGroup chipGroup, final ArrayList list);
}
