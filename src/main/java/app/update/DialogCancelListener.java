package app.update;

import android.content.DialogInterface;

/**
 * Cancel listener of the forced-upgrade dialogs (0 new version, 1 download failed, 2 reinstall):
 * without the upgrade the app does not go on, so cancelling closes it.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final UpdateManager updater;

    public DialogCancelListener(UpdateManager updateManager, int kind) {
        this.kind = kind;
        this.updater = updateManager;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        updater.activity.finishAffinity();
    }
}
