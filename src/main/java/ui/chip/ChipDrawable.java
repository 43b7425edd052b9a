package ui.chip;

import widget.FontRetryTarget;

/**
 * A chip's drawable as ChipFontCallback lays it out again after a font arrives. Not Material's ChipDrawable: the
 * files of this package that mean Material's import it by name. of(drawable) adapts one, whose onTextSizeChange
 * lays its text out again.
 */
public interface ChipDrawable extends FontRetryTarget {

    static ChipDrawable of(com.google.android.material.chip.ChipDrawable drawable) {
        return new ChipDrawable() {
            @Override
            public void updateTextLayout() {
                drawable.onTextSizeChange();
            }

            @Override
            public void invalidateSelf() {
                drawable.invalidateSelf();
            }
        };
    }
}
