/*
 * Runs the dispatch form of one outbound order. View model values reach the fields through
 * DepartureFieldObserver kinds 0–3, and typed text goes back through kinds 4–7, with setFieldText
 * keeping equal text from being written again. Carrier and vehicle are chosen in pickers built
 * over the view model's current lists. Submit opens a confirmation whose positive button is
 * handled by ActionDialogListener. Error and toast messages are shown once and then cleared.
 */
package com.fenrorel.twms.pda.ui.outbound.departure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.departure.DepartureFieldObserver
import app.departure.DepartureFragmentArgs
import app.departure.DepartureItemClickListener
import app.departure.DepartureState
import app.departure.DepartureViewModel
import app.ui.listeners.ActionDialogListener
import base.BaseFragment
import com.fenrorel.twms.pda.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.FragmentDepartureBinding

/** 派车: carrier, vehicle, driver, phone, contact and external code of an outbound order. */
class DepartureFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the reads in between use !!.
     */
    var _binding: FragmentDepartureBinding? = null

    private val args: DepartureFragmentArgs by navArgs()
    val viewModel: DepartureViewModel by viewModels()

    /**
     * Created on first access from the outboundId argument, so it must not be read before the
     * fragment has its arguments.
     */
    @JvmField
    val stateLazy: Lazy<DepartureState> = lazy { DepartureState(args.outboundId) }

    /**
     * Overriding the three-argument form bypasses BaseFragment's two-argument hook.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDepartureBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * super starts BaseFragment's scan collectors for the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        observeUnauthorized(viewModel.unauthorized)
        viewModel.submitting.observe(viewLifecycleOwner, Observer { DepartureFieldObserver(this, 0)(it) })
        viewModel.preferences.observe(viewLifecycleOwner, Observer { DepartureFieldObserver(this, 1)(it) })
        viewModel.externalCode.observe(viewLifecycleOwner, Observer { DepartureFieldObserver(this, 2)(it) })
        viewModel.submitSuccess.observe(viewLifecycleOwner, Observer { DepartureFieldObserver(this, 3)(it) })
        // Reset to null after showing, because LiveData hands its last value to each new observer
        // and a recreated view would show the message again.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { msg ->
            if (msg != null) { showMessage(msg); viewModel.errorMessage.value = null }
        })
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer { msg ->
            if (msg != null) { showToast(msg); viewModel.toastMessage.value = null }
        })
        binding.etExternalCode.doAfterTextChanged { DepartureFieldObserver(this, 4)(it.toString()) }
        binding.etDriver.doAfterTextChanged { DepartureFieldObserver(this, 5)(it.toString()) }
        binding.etPhone.doAfterTextChanged { DepartureFieldObserver(this, 6)(it.toString()) }
        binding.etContact.doAfterTextChanged { DepartureFieldObserver(this, 7)(it.toString()) }
        binding.tvCarrier.setOnClickListener {
            // Read at click time; before any carriers arrive, orEmpty opens an empty list.
            val items = viewModel.carriers.value.orEmpty()
            // The listener gets the same list, so a clicked index maps to the carrier shown at
            // that position; the vehicle picker uses kind 0.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.outbound_dispatch_carrier_hint)
                .setItems(items.map { it.displayName }.toTypedArray(), DepartureItemClickListener(items, this, 1))
                .show()
        }
        binding.tvVehicle.setOnClickListener {
            val items = viewModel.vehicles.value.orEmpty()
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.outbound_dispatch_vehicle_hint)
                .setItems(items.map { it.displayName }.toTypedArray(), DepartureItemClickListener(items, this, 0))
                .show()
        }
        binding.btnSubmit.setOnClickListener {
            // Submitting always passes through this confirmation; the negative button only closes
            // it.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.outbound_dispatch_title)
                .setMessage(R.string.outbound_dispatch_confirm)
                .setPositiveButton(R.string.confirm, ActionDialogListener(this, 1))
                .setNegativeButton("取消", null)
                .show()
        }
    }

    /** Sets the text only when it differs, so observer and text watcher do not echo each other. */
    fun setFieldText(field: EditText, text: String) {
        // Example: the field shows "12" and "12" arrives, so the method returns here, no watcher
        // fires and the cursor stays put.
        if (field.text.toString() == text) return
        field.setText(text)
        field.setSelection(text.length)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view tree while the fragment itself
        // lives on.
        _binding = null
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
    }
}
