/*
 * Asks the server for the latest version, sending the installed version name, and returns it only
 * when the server flags an update.
 */
package app.update

import android.util.Log
import com.fenrorel.twms.pda.data.model.AppVersion
import network.ApiClient

/**
 * 检查新版本
 */
class CheckVersionTask(private val updateManager: UpdateManager) {
    suspend operator fun invoke(): AppVersion? {
        // Every failure, whether an HTTP error or a thrown exception, ends as null, which callers
        // treat as no update.
        return try {
            val activity = updateManager.activity
            // A missing or unreadable version name is sent as "0.0.0", so the check still runs.
            val versionName = try {
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "0.0.0"
            } catch (_: Exception) { "0.0.0" }
            val response = ApiClient.apiService.checkAppVersion(versionName)
            if (response.isSuccessful) {
                val version = response.body()
                if (version != null && version.hasUpdate) version else null
            } else {
                Log.w("UpdateManager", "版本检查失败: ${response.code()}")
                null
            }
        } catch (e: Exception) {
            Log.w("UpdateManager", "版本检查异常（已跳过）: ${e.message}")
            null
        }
    }
}
