/*
 * Holds the 派车 screen's state as LiveData. On creation it restores the saved preferences and
 * starts the carrier fetch, plus the vehicle fetch when a carrier was saved. Each fetch or submit
 * runs as a job in viewModelScope, and the fetch jobs write into carriers, vehicles, errorMessage
 * and unauthorized.
 */
package app.departure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.TmsRepository
import com.fenrorel.twms.pda.data.model.DeparturePreferences
import com.fenrorel.twms.pda.data.model.OutDepartureRequest
import com.fenrorel.twms.pda.data.model.TmsCarrierCompItem
import com.fenrorel.twms.pda.data.model.TmsTransVehicleCompItem
import di.AppContainer
import kotlinx.coroutines.launch
import prefs.DeparturePrefs

/** 派车: carriers, the chosen carrier's vehicles, the user's saved preferences and the submit. */
class DepartureViewModel : ViewModel() {
    val tmsRepository: TmsRepository = AppContainer.tmsRepository.value
    /**
     * The !! throws during construction if AppContainer has not set departurePrefs yet.
     */
    val preferencesStore: DeparturePrefs = AppContainer.departurePrefs!!

    val carriers = MutableLiveData<List<TmsCarrierCompItem>>(emptyList())
    val vehicles = MutableLiveData<List<TmsTransVehicleCompItem>>(emptyList())
    val preferences = MutableLiveData<DeparturePreferences?>()
    val externalCode = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    val toastMessage = MutableLiveData<String?>()
    val unauthorized = MutableLiveData(false)
    val submitting = MutableLiveData(false)
    val submitSuccess = MutableLiveData(false)

    init {
        // The user's saved preferences, else empty ones so that edits are kept.
        val username = AppContainer.getAuthStore().sharedPreferences.getString("username", null)
        // Preferences are stored per user under departure::<username>. A blank or missing
        // username, no stored entry, or JSON that fails to parse all fall back to empty
        // preferences.
        val saved = username?.takeIf { it.isNotBlank() }
            ?.let { preferencesStore.prefs.getString("departure::$it", null) }
            ?.let { runCatching { preferencesStore.gson.fromJson(it, DeparturePreferences::class.java) }.getOrNull() }
        preferences.value = saved ?: DeparturePreferences()
        viewModelScope.launch { FetchCarriersJob(this@DepartureViewModel)() }
        // Only a carrier restored from storage starts a vehicle load here, and it runs alongside
        // the carrier fetch.
        saved?.carrierId?.let { loadVehicles(it) }
    }

    fun loadVehicles(carrierId: Long?) {
        viewModelScope.launch { FetchVehiclesJob(this@DepartureViewModel, carrierId)() }
    }

    fun submitRequests(outboundId: Long) {
        val prefs = preferences.value ?: DeparturePreferences()
        val request = OutDepartureRequest(prefs.carrierId, prefs.transVehicleId, prefs.driver, prefs.phone, prefs.contact,
            externalCode.value?.takeIf { it.isNotBlank() })
        // submitting is raised before the launch, so the screen sees it at once.
        submitting.value = true
        viewModelScope.launch { SubmitDepartureCoroutine(this@DepartureViewModel, outboundId, request, prefs)() }
    }
}
