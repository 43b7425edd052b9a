package dialogs;

import android.content.Context;

/** The app's dialog builder under the name that the inbound listeners and the updater use. */
public class AlertDialogBuilder extends dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
