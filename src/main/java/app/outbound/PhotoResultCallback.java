/*
 * Both branches act on the detail fragment. A granted permission opens the camera; a denial shows
 * a message and a dialog whose positive button hands off to an OutboundDialogListener of type 2. A
 * capture result passes a non-empty file to a CompressAndUploadJob.
 */
package app.outbound;

import androidx.activity.result.ActivityResultCallback;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.keys.ApiCall;


import java.io.File;
import androidx.lifecycle.LifecycleOwnerKt;

/** Handles the camera permission result (type 0) and the photo capture result (other types). */
public final class PhotoResultCallback implements ActivityResultCallback {
    public final int type;
    public final OutboundDetailFragment fragment;

    public PhotoResultCallback(OutboundDetailFragment outboundDetailFragment, int type) {
        this.type = type;
        this.fragment = outboundDetailFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        OutboundDetailFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                Boolean granted = (Boolean) result;
                if (granted) {
                    fragment.launchCamera();
                } else {
                    fragment.showMessage(fragment.getString(R.string.outbound_photo_camera_denied));
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle("相机权限被拒绝");
                    builder.setMessage("请在系统设置中开启相机权限后重试。");
                    builder.setPositiveButton("去设置", new OutboundDialogListener(fragment, 2));
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                return;
            }
            default: {
                Boolean success = (Boolean) result;
                File photoFile = fragment.captureFile;
                // captureFile is cleared before the result is checked, so a later callback cannot
                // pick up this file again, whether this capture succeeded or not.
                fragment.captureFile = null;
                // Upload needs a true result, an existing file and a non-zero length. For example,
                // a false result with an existing file leads to deleting that file instead.
                if (success && photoFile != null && photoFile.exists() && photoFile.length() != 0L) {
                    // Launched in the view lifecycle scope, so the upload job is tied to the
                    // fragment's current view.
                    ApiCall.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, new CompressAndUploadJob(fragment, photoFile, null), 3);
                } else if (photoFile != null) {
                    photoFile.delete();
                }
                return;
            }
        }
    }
}
