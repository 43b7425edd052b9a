/*
 * Uploads a photo for the current outbound as a multipart JPEG part named file. On success it
 * flags the upload and refreshes the photo list; on failure it shows an alert. The local file is
 * deleted and busy is cleared after either outcome, and UploadPackingPhotoTask forwards to this
 * call.
 */
package app.outbound

import androidx.lifecycle.viewModelScope
import app.remote.UploadOutboundPhotoCall
import kotlinx.coroutines.launch
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.result.Failure
import app.result.Success

internal suspend fun PackingViewModel.uploadPackingPhoto(photoFile: File) {
    val oid = outboundId
    when (val r = repository.execute(
        UploadOutboundPhotoCall(
            repository,
            oid,
            photo = MultipartBody.Part.createFormData(
                "file",
                photoFile.name,
                photoFile.asRequestBody("image/jpeg".toMediaType())
            )
        )
    )) {
        is Success -> {
            photoUploaded.value = true

            // 重新获取最新照片列表以确保同步
            if (outboundId != 0L) {
                // The refresh runs in its own coroutine, so busy is cleared without waiting for
                // it.
                viewModelScope.launch { loadPhotos(outboundId) }
            }
        }
        is Failure -> {
            mutableAlert.value = r.message
            if (r.code == 401) authErrorLiveData.value = true
        }
    }
    // runCatching stops a failing delete from throwing here, so busy is still cleared.
    photoFile.runCatching { delete() }
    mutableBusy.value = false
}

/** Called as UploadPackingPhotoTask(vm, file).invoke(): the upload above. */
class UploadPackingPhotoTask(private val vm: PackingViewModel, private val photoFile: File) {
    suspend operator fun invoke() = vm.uploadPackingPhoto(photoFile)
}
