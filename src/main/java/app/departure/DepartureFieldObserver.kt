/*
 * Routes each value observed from the departure view model to its handler, chosen by the fixed
 * kind. Kinds 0 and 3 expect a Boolean, kind 1 expects preferences, and every other kind expects a
 * String, so the observed source must deliver that type or the cast fails. Kinds 1 and 2 push data
 * into the screen's views. Kinds 4 and up push edited text back into the view model, so data flows
 * model to view for some kinds and view to model for others.
 */
package app.departure

import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.data.model.DeparturePreferences
import com.fenrorel.twms.pda.ui.outbound.departure.DepartureFragment

/**
 * 派车 - LiveData 字段观察者
 *
 * 按 [kind] 区分处理: 0 加载状态; 1 派车偏好; 2 外部单号; 3 提交成功; 其余为输入框文本.
 */
internal class DepartureFieldObserver(
    private val fragment: DepartureFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onLoadingChanged(arg as Boolean)
            1 -> onPreferencesChanged(arg as DeparturePreferences?)
            // Shares the Boolean handler with kind 0, but because kind is not 0 there, true
            // navigates up instead of touching the progress bar.
            3 -> onLoadingChanged(arg as Boolean) // 提交成功后返回
            else -> onFieldChanged(arg as String)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean): Unit = with(fragment) {
        when (kind) {
            0 -> {
                // While loading, the spinner is shown and the submit button is disabled, so submit
                // can't be tapped until loading ends.
                _binding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                _binding!!.btnSubmit.isEnabled = !isLoading
            }
            else -> if (isLoading) {
                findNavController().navigateUp()
            }
        }
    }

    private fun onFieldChanged(value: String): Unit = with(fragment) {
        when (kind) {
            2 -> {
                setFieldText(_binding!!.etExternalCode, value)
            }
            4 -> {
                viewModel.externalCode.value = value
            }
            5 -> {
                val preferences = viewModel.preferences
                // Blank text is stored as null, and nothing is stored while preferences is still
                // null, since copy runs only on an existing value.
                preferences.value = preferences.value?.copy(driver = value.takeIf { it.isNotBlank() })
            }
            6 -> {
                val preferences = viewModel.preferences
                preferences.value = preferences.value?.copy(phone = value.takeIf { it.isNotBlank() })
            }
            else -> {
                // Any kind not matched above lands here and edits the contact.
                val preferences = viewModel.preferences
                preferences.value = preferences.value?.copy(contact = value.takeIf { it.isNotBlank() })
            }
        }
    }

    private fun onPreferencesChanged(prefs: DeparturePreferences?): Unit = with(fragment) {
        // A null preferences value leaves the screen unchanged.
        prefs ?: return
        // A null or blank name shows the hint string in placeholder colour instead.
        val carrierDisplay = prefs.carrierName?.takeIf { it.isNotBlank() }
        if (carrierDisplay != null) {
            _binding!!.tvCarrier.text = carrierDisplay
            _binding!!.tvCarrier.setTextColor(requireContext().getColor(R.color.text_primary))
        } else {
            _binding!!.tvCarrier.text = getString(R.string.outbound_dispatch_carrier_hint)
            _binding!!.tvCarrier.setTextColor(requireContext().getColor(R.color.text_placeholder))
        }
        val vehicleDisplay = prefs.transVehicleLicense?.takeIf { it.isNotBlank() }
        if (vehicleDisplay != null) {
            _binding!!.tvVehicle.text = vehicleDisplay
            _binding!!.tvVehicle.setTextColor(requireContext().getColor(R.color.text_primary))
        } else {
            _binding!!.tvVehicle.text = getString(R.string.outbound_dispatch_vehicle_hint)
            _binding!!.tvVehicle.setTextColor(requireContext().getColor(R.color.text_placeholder))
        }
        setFieldText(_binding!!.etDriver, prefs.driver.orEmpty())
        setFieldText(_binding!!.etPhone, prefs.phone.orEmpty())
        setFieldText(_binding!!.etContact, prefs.contact.orEmpty())
    }
}
