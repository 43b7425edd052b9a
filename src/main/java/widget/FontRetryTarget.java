package widget;

/** A text drawable that lays its text out again once a font it asked for is in (Material's TextDrawableDelegate role). */
public interface FontRetryTarget {

    void updateTextLayout();

    void invalidateSelf();
}
