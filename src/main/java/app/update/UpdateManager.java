/*
 * Drives in-app updating for one activity: it checks the server for a newer version, downloads and
 * installs an APK behind a progress dialog, and hashes the app's signing certificates.
 * showDownloadProgress shows a non-cancelable dialog, builds the full download address from the
 * configured server base and the version's path, and hands the dialog, progress views, target file
 * and address to InstallApkTask. Both background tasks run on the activity's lifecycle scope, so
 * they are tied to the activity's lifecycle. The dialog listeners in this package call back into
 * the activity field and showDownloadProgress.
 */
package app.update;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.AppVersion;

import app.keys.ApiCall;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import di.AppContainer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class UpdateManager {
    public final AppCompatActivity activity;

    public UpdateManager(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter((Object)appCompatActivity, "activity");
        this.activity = appCompatActivity;
    }

    /**
     * Returns the distinct SHA-256 fingerprints of the package's signing certificates as
     * lower-case hex strings. From Android P on, the signer list comes from signingInfo: the
     * current APK signers when there are several, otherwise the certificate history, which
     * includes earlier certificates after a key rotation; older versions read the legacy
     * signatures field. A missing signingInfo or signer array yields an empty set.
     */
    public static Set getSigningCertificateHashes(PackageInfo packageInfo) throws NoSuchAlgorithmException {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo == null) {
                return EmptySet.INSTANCE;
            }
            if (signingInfo.hasMultipleSigners()) {
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = signingInfo.getSigningCertificateHistory();
            }
        } else {
            signatures = packageInfo.signatures;
        }
        if (signatures == null) {
            return EmptySet.INSTANCE;
        }
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        ArrayList<String> fingerprints = new ArrayList<String>(signatures.length);
        for (Signature signature : signatures) {
            messageDigest.reset();
            byte[] digest = messageDigest.digest(signature.toByteArray());
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Each 32-byte digest becomes 64 hex characters joined with no separator, prefix or
            // postfix, and limit -1 means nothing is truncated. Duplicate fingerprints collapse
            // into one when the list is converted to a set.
            fingerprints.add(ArraysKt.joinToString(digest, "", "", "", -1, "...", HexByteFormatter.HEX_FORMATTER));
        }
        return CollectionsKt.toSet(fingerprints);
    }

    public final void showDownloadProgress(final AppVersion appVersion) {
        final AppCompatActivity activity = this.activity;
        // The layout is inflated without a parent, so only the dialog holds it; its progress bar
        // and text view are passed on so the download task can update them.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_progress, null);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        final TextView progressText = (TextView)view.findViewById(R.id.tvProgress);
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
        alertDialogBuilder.setTitle("\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0");
        alertDialogBuilder.setView(view);
        // The dialog cannot be dismissed by the back key or an outside touch, so it stays up until
        // something closes it in code.
        alertDialogBuilder.setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        // The APK always uses the same file name in the app's external downloads directory, so
        // repeated downloads target one file.
        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "twms-pda-update.apk");
        String downloadUrl = appVersion.getDownloadUrl();
        String baseUrl = AppContainer.getServerConfig().getBaseUrl();
        // Strip trailing '/' characters from the base URL
        char[] trailingChars = {'/'};
        CharSequence trimmedBase = "";
        // Scans from the end for the last character that is not a slash; if the base is empty or
        // made only of slashes, trimmedBase stays empty.
        for (int end = baseUrl.length() - 1; end >= 0; end--) {
            char current = baseUrl.charAt(end);
            boolean isTrimChar = false;
            for (char trimChar : trailingChars) {
                if (current == trimChar) {
                    isTrimChar = true;
                    break;
                }
            }
            if (!isTrimChar) {
                trimmedBase = baseUrl.subSequence(0, end + 1);
                break;
            }
        }
        String base = trimmedBase.toString();
        // Strip leading '/' characters from the download path
        char[] leadingChars = {'/'};
        Intrinsics.checkNotNullParameter(downloadUrl, "<this>");
        int length = downloadUrl.length();
        CharSequence trimmedPath = "";
        // Scans from the start for the first character that is not a slash; an empty path, or one
        // made only of slashes, leaves trimmedPath empty.
        for (int start = 0; start < length; start++) {
            char current = downloadUrl.charAt(start);
            boolean isTrimChar = false;
            for (char trimChar : leadingChars) {
                if (current == trimChar) {
                    isTrimChar = true;
                    break;
                }
            }
            if (!isTrimChar) {
                trimmedPath = downloadUrl.subSequence(start, downloadUrl.length());
                break;
            }
        }
        // Joins the two parts with exactly one slash, whatever slashes either side had: base
        // "srv/api//" and path "/v2/app.apk" give "srv/api/v2/app.apk".
        String url = base + "/" + trimmedPath.toString();
        // The task gets the dialog, progress views, target file and version, so it can report
        // progress and close the dialog it was handed.
        ApiCall.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new InstallApkTask(this, url, file, dialog, appVersion, progressBar, progressText, null), 3);
    }

    /** Asks the server for a newer version and, when there is one, offers it (ShowUpdateDialogTask). */
    public final void checkForUpdate() {
        ApiCall.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ShowUpdateDialogTask(this, null), 3);
    }
}
