/*
 * A dialog button handler that holds an UpdateManager and the AppVersion being offered, and on
 * click starts that version's download through showDownloadProgress. The kind field selects a
 * branch, and the kind 0 branch and every other kind make the same call.
 */
package app.update;

import android.content.DialogInterface;

import com.fenrorel.twms.pda.data.model.AppVersion;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final UpdateManager updater;
    public final AppVersion version;

    public UpdateClickListener(UpdateManager updateManager, AppVersion appVersion, int kind) {
        this.kind = kind;
        this.updater = updateManager;
        this.version = appVersion;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentKind = kind;
        AppVersion appVersion = version;
        UpdateManager manager = updater;
        switch (currentKind) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // The version must be non-null; a null one throws here before any download dialog
                // appears.
                Intrinsics.checkNotNullParameter(appVersion, "$version");
                manager.showDownloadProgress(appVersion);
                break;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(appVersion, "$version");
                manager.showDownloadProgress(appVersion);
                break;
            }
        }
    }
}
