/*
 * Downloads the APK, then chooses how to finish the update. It compares the signing certificates
 * of the installed app and the downloaded archive, and then asks the user to uninstall, asks for
 * the unknown-sources permission, or launches the system installer. After a failed download it
 * offers a retry instead. Only the download runs on the IO dispatcher; the dialogs are built after
 * withContext returns to the caller's context, which must therefore be the main thread. The
 * progress dialog is dismissed once the download ends, whatever the result.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import app.callback.ProgressCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenrorel.twms.pda.data.model.AppVersion
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * 下载并安装APK
 */
@Suppress("DEPRECATION")
class InstallApkTask(
    private val updateManager: UpdateManager,
    private val apkUrl: String,
    private val apkFile: File,
    private val progressDialog: AlertDialog,
    private val version: AppVersion,
    private val progressBar: ProgressBar,
    private val progressText: TextView,
    continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // DownloadApkTask reports failures as false rather than throwing, so only this result
        // needs checking.
        val success = withContext(Dispatchers.IO) {
            DownloadApkTask().invoke(apkUrl, apkFile, ProgressCallback(progressBar, 2, progressText))
        }

        progressDialog.dismiss()
        val isForceUpgrade = version.forceUpgrade

        val activity = updateManager.activity
        if (success) {
            // needReinstall is true only when both certificate hash sets can be read and differ.
            // An empty set on either side, or any exception, falls through to a normal install
            // attempt.
            val needReinstall = try {
                val pm = activity.packageManager
                // GET_SIGNING_CERTIFICATES exists from API 28 on, and older releases offer only
                // the deprecated GET_SIGNATURES, hence the class-level @Suppress.
                val flags = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
                val currentPackageInfo = pm.getPackageInfo(activity.packageName, flags)
                val currentSigHash = UpdateManager.getSigningCertificateHashes(currentPackageInfo)
                if (currentSigHash.isEmpty()) {
                    false
                } else {
                    // getPackageArchiveInfo parses the downloaded file without installing it and
                    // returns null if it cannot be parsed.
                    val newPackageInfo = pm.getPackageArchiveInfo(
                        apkFile.absolutePath,
                        flags
                    )
                    val newSigHash = newPackageInfo?.let { UpdateManager.getSigningCertificateHashes(it)  }
                    if (newSigHash.isNullOrEmpty()) {
                        false
                    } else {
                        // Android refuses to update an app with a package signed by different
                        // certificates, so a mismatch means the user must uninstall first.
                        val mismatch = currentSigHash != newSigHash
                        if (mismatch) {
                            Log.w("UpdateManager", "签名不一致: 已安装=$currentSigHash, 新APK=$newSigHash")
                        }
                        mismatch
                    }
                }
            } catch (e: Exception) {
                Log.e("UpdateManager", "签名检测异常，跳过检查: ${e.message}")
                false
            }

            if (needReinstall) {
                MaterialAlertDialogBuilder(activity).apply {
                    setTitle("需要重新安装")
                    setMessage("检测到当前安装的版本签名与新版本不一致，无法直接升级。\n\n请先卸载当前版本，再安装新版本。\n卸载不会影响您的账号数据（数据存储在服务器）。")
                    setPositiveButton("去卸载", PermissionDialogClickListener(updateManager, 2))
                    // A forced upgrade gets no cancel button and blocks dismissal by back press or
                    // outside tap.
                    if (isForceUpgrade) {
                        setCancelable(false)
                        setOnCancelListener(DialogCancelListener(updateManager, 2))
                    } else {
                        setNegativeButton("取消", null)
                    }
                    create().show()
                }
            } else {
                // From API 26 on, installing a package from an app needs the per-app
                // unknown-sources permission, which canRequestPackageInstalls() checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!activity.packageManager.canRequestPackageInstalls()) {
                        MaterialAlertDialogBuilder(activity).apply {
                            setTitle("需要安装权限")
                            setMessage("请允许安装未知来源应用，以完成更新")
                            setPositiveButton("去设置", PermissionDialogClickListener(updateManager, 1))
                            setNegativeButton("取消", null)
                            create().show()
                        }
                    } else {
                        installApk(activity)
                    }
                } else {
                    installApk(activity)
                }
            }
        } else {
            MaterialAlertDialogBuilder(activity).apply {
                setTitle("下载失败")
                setMessage("请检查网络连接后重试")
                setPositiveButton("重试", UpdateClickListener(updateManager, version, 1))
                // Here a forced upgrade replaces Cancel with a button labelled as exiting the app.
                if (version.forceUpgrade) {
                    setCancelable(false)
                    setNegativeButton("退出应用", PermissionDialogClickListener(updateManager, 0))
                    setOnCancelListener(DialogCancelListener(updateManager, 1))
                } else {
                    setNegativeButton("取消", null)
                }
                create().show()
            }
        }
    }

    private fun installApk(activity: Context) {
        // getUriForFile throws if no FileProvider with this authority covers the file's directory.
        val apkUri: Uri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileprovider",
            apkFile
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI, and NEW_TASK is needed
            // because the method receives only a Context.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
