/*
 * Compresses a captured photo off the main thread, then either starts an upload or reports why it
 * cannot. Compression runs on Dispatchers.IO inside runCatching, so its exceptions become a failed
 * Result instead of propagating, and the original file is deleted in both outcomes. The upload is
 * launched in the view model's scope, so it runs separately from this job's own coroutine.
 */
package app.outbound

import androidx.lifecycle.viewModelScope
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class CompressAndUploadJob(
    private val fragment: OutboundDetailFragment,
    private val imageFile: File,
    continuation: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val context = fragment.requireContext().applicationContext
        val result = runCatching {
            withContext(Dispatchers.IO) {
                // The compressor's result is cast to File; if it is some other type, the
                // ClassCastException is caught by runCatching and handled by onFailure.
                PhotoCompressor(context, imageFile, null).invokeSuspend(Unit) as File
            }
        }
        // Delete the original file once compression has succeeded.
        result.getOrNull()?.let { runCatching { imageFile.delete() } }
        // A photosLiveData value that is not a List counts as 0 photos; when 50 photos are already
        // held, the new one is rejected and is not uploaded.
        result.fold(
            onSuccess = { compressedFile ->
                val vm = fragment.viewModel
                val currentCount = (vm.photosLiveData.value as? List<*>)?.size ?: 0
                if (currentCount >= 50) {
                    vm.mutableAlert.value = "已达到最大照片数量（50 张），无法继续上传"
                    // Cleanup the compressed file since we won't upload it.
                    runCatching { compressedFile.delete() }
                } else {
                    // Busy is raised before the upload is launched, so it is already set by the
                    // time the launched coroutine starts.
                    vm.mutableBusy.value = true
                    vm.viewModelScope.launch {
                        UploadPackingPhotoTask(vm, compressedFile).invoke()
                    }
                }
            },
            onFailure = { error ->
                // Compression failed, so the original file is deleted here.
                runCatching { imageFile.delete() }
                fragment.showMessage("图片处理失败：${error.message.orEmpty()}")
            },
        )
    }
}
