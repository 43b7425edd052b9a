/*
 * A dialog button handler whose action is chosen by the integer kind given at construction, each
 * acting on the activity held by the UpdateManager. Kind 0 closes the app's task stack and ends
 * the process, kind 1 opens the system screen that allows installs from unknown sources for this
 * package, and any other kind starts the system uninstall flow for this package.
 */
package app.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final UpdateManager updater;

    public PermissionDialogClickListener(UpdateManager updateManager, int kind) {
        this.kind = kind;
        updater = updateManager;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentKind = this.kind;
        UpdateManager updateManager = this.updater;
        switch (currentKind) {
            case 0: {
                Intrinsics.checkNotNullParameter(updateManager, "this$0");
                updateManager.activity.finishAffinity();
                // System.exit does not return when it succeeds; the throw only marks that this
                // branch ends here.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            case 1: {
                Intrinsics.checkNotNullParameter(updateManager, "this$0");
                Context context = updateManager.activity;
                // Both the settings intent and the uninstall intent address this app through a
                // "package:" URI built from its package name.
                Uri uri = Uri.parse("package:" + context.getPackageName());
                context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(updateManager, "this$0");
                Intent intent = new Intent("android.intent.action.DELETE");
                Context context = updateManager.activity;
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                break;
            }
        }
    }
}
