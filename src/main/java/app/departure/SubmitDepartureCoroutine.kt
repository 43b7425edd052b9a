/*
 * Sends the departure for departureId. On success it stores the given preferences as JSON under a
 * key built from the logged-in username, then raises the success toast and flag. On failure it
 * sets the error message and flags code 401 as unauthorized.
 */
package app.departure

import app.remote.SubmitDepartureCall
import app.result.Failure
import app.result.Success
import di.AppContainer
import com.fenrorel.twms.pda.data.model.DeparturePreferences
import com.fenrorel.twms.pda.data.model.OutDepartureRequest

/**
 * 派车 - 提交派车请求协程
 */
internal class SubmitDepartureCoroutine constructor(
    private val viewModel: DepartureViewModel,
    private val departureId: Long,
    private val request: OutDepartureRequest,
    private val preferences: DeparturePreferences,
) {

    suspend operator fun invoke() {
        val result = viewModel.tmsRepository.execute(SubmitDepartureCall(viewModel.tmsRepository, departureId, request))
        when (result) {
            is Success -> {
                val store = viewModel.preferencesStore
                val username = AppContainer.getAuthStore().sharedPreferences.getString("username", null)
                // 按当前用户保存本次派车偏好
                if (!username.isNullOrBlank()) {
                    val editor = store.prefs.edit()
                    val key = "departure::$username"
                    editor.putString(key, store.gson.toJson(preferences, DeparturePreferences::class.java))
                    editor.apply()
                }
                viewModel.toastMessage.value = "派车成功"
                viewModel.submitSuccess.value = true
            }
            is Failure -> {
                viewModel.errorMessage.value = result.message
                if (result.code == 401) {
                    viewModel.unauthorized.value = true
                }
            }
        }
        // Runs after either result, so the submitting flag is cleared whatever the outcome.
        viewModel.submitting.value = false
    }
}
