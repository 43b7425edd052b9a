/*
 * Defers uploading one multipart photo part for an outbound id; the part, imported under the alias
 * PhotoFile, is sent as is through apiService.uploadOutboundPhoto.
 */
package app.remote

import okhttp3.MultipartBody.Part as PhotoFile

/** OutboundRepository.uploadOutboundPhoto 的调用包装 */
class UploadOutboundPhotoCall(
    private val repository: OutboundRepository,
    private val outboundId: Long,
    private val photo: PhotoFile,
) : suspend () -> retrofit2.Response<com.fenrorel.twms.pda.data.model.OutboundPhoto> {
    override suspend operator fun invoke() =
        repository.apiService.uploadOutboundPhoto(outboundId, photo)
}
