/*
 * Runs the version check on the IO dispatcher and, if an update is reported, shows the upgrade
 * prompt with its release notes back in the caller's context.
 */
package app.update

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 显示更新对话框
 */
@Suppress("DEPRECATION")
class ShowUpdateDialogTask(private val updateManager: UpdateManager, continuation: Continuation<*>? = null) : suspend () -> Unit {
    override suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            CheckVersionTask(updateManager).invoke()
        }?.let { version ->
            val notes = version.releaseNotes.ifEmpty { "修复已知问题，提升使用体验" }
            MaterialAlertDialogBuilder(updateManager.activity).apply {
                setTitle("发现新版本 v${version.version}")
                setMessage(notes)
                setPositiveButton("立即升级", UpdateClickListener(updateManager, version, 0))
                // For forced upgrades the dialog has no "later" button and cannot be dismissed by
                // back press or outside tap.
                if (version.forceUpgrade) {
                    setCancelable(false)
                    setOnCancelListener(DialogCancelListener(updateManager, 0))
                } else {
                    setNegativeButton("稍后再说", null)
                }
                create().show()
            }
        }
    }
}
