package chips;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/** Mode 4: the exception chips of the receipt dialog show the remark field while a reason is chosen. */
public final class ChipCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int mode;
    public final View target;

    public ChipCheckListener(int mode, View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        this.target.setVisibility(checkedIds.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
