package widget;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

/** The listener a chip group puts on each of its chips, told of the chip's checked changes before anyone else. */
public interface InternalCheckedListener extends MaterialCheckable.OnCheckedChangeListener<Chip> {
}
