/*
 * Streams an APK over HTTP into a local file with a new OkHttp client, reports percent progress on
 * the main thread, and returns false instead of throwing on any failure.
 */
package app.update

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 下载APK
 */
class DownloadApkTask {

    /**
     * 下载APK文件
     *
     * @param apkUrl APK下载地址
     * @param apkFile 保存到的本地文件
     * @param onProgress 下载进度回调
     * @return 是否下载成功
     */
    suspend operator fun invoke(apkUrl: String, apkFile: File, onProgress: (Int) -> Unit): Boolean {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder()
                .url(apkUrl)
                .build()
            // execute() blocks the calling thread, so callers must run this off the main thread;
            // InstallApkTask wraps it in Dispatchers.IO.
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) { response.close(); return false }

            val body = response.body ?: return false
            // contentLength() is -1 when the server sends no length, and progress is then never
            // reported.
            val totalBytes = body.contentLength()
            var downloadedBytes = 0L
            val buffer = ByteArray(8192)
            var bytesRead: Int = -1

            body.byteStream().use { input ->
                FileOutputStream(apkFile).use { output ->
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead

                        if (totalBytes > 0) {
                            // Multiplying before dividing keeps whole-number precision in Long
                            // arithmetic: 4096 of 8192 bytes gives 4096*100/8192 = 50.
                            val progress = (downloadedBytes * 100 / totalBytes).toInt()
                            // The callback runs on the main dispatcher, where Android views may be
                            // updated.
                            withContext(Dispatchers.Main) {
                                onProgress(progress)
                            }
                        }
                    }
                    output.flush()
                }
            }
            return true
        } catch (e: Exception) {
            Log.e("UpdateManager", "下载失败: ${e.message}")
            return false
        }
    }
}
