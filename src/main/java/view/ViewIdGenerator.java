package view;

import android.view.View;

/** Ids for views made in code. */
public final class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    /** An id that no other generated id and no aapt resource id takes. */
    public static int generateId() {
        return View.generateViewId();
    }
}
