package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.flow.StateFlowImpl
import di.AppContainer
import kotlinx.coroutines.launch
import observer.ObserverAdapter
import order.EventDispatcher
import order.BaseViewModel
import order.StringCallback
import scan.ScanEvent

/**
 * The screens' base: the view-creating hooks, the view model's messages, the message helpers, and the
 * scans. While the view is started each scan (hardware scanner or NFC) goes to the screen's scan hook.
 */
abstract class BaseFragment : Fragment() {

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { take(AppContainer.nfcHelper.scanResults, EventDispatcher(this@BaseFragment, 0)) }
                launch { take(AppContainer.scannerManager.events, EventDispatcher(this@BaseFragment, 1)) }
            }
        }
    }

    /** Each scan waiting in the flow is taken out of it (so no other screen gets it again) and handed to the dispatcher. */
    private suspend fun take(flow: StateFlowImpl, dispatcher: EventDispatcher) {
        flow.collect { event ->
            if (event != null) {
                flow.updateState(null)
                dispatcher.emit(event)
            }
        }
    }

    /** The view model's alerts as messages, its toasts as toasts. */
    fun bindViewModel(viewModel: BaseViewModel) {
        viewModel.alert.observe(viewLifecycleOwner, ObserverAdapter(0, StringCallback(this, viewModel, 0)))
        viewModel.toast.observe(viewLifecycleOwner, ObserverAdapter(0, StringCallback(this, viewModel, 1)))
        observeUnauthorized(viewModel.sessionExpired)
    }

    /** A raised unauthorized flag (a 401 from the server) ends the session: the token goes and the login screen opens. */
    fun observeUnauthorized(flag: androidx.lifecycle.LiveData<*>) =
        flag.observe(viewLifecycleOwner) { if (it == true) AppContainer.sessionManager.expire() }

    /** Puts a scan back as the one waiting (null: the used one is dropped). */
    fun setScanEvent(event: ScanEvent?) = AppContainer.scannerManager.events.updateState(event)

    /** An NFC tag read. */
    open fun onScanResult(event: ScanEvent) {}

    /** A hardware scan. */
    open fun onBarcodeScanned(event: ScanEvent) {}

    fun showMessage(message: String) {
        MaterialAlertDialogBuilder(requireContext()).setMessage(message).setPositiveButton("确定", null).show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(view: View?) {
        val target = view ?: activity?.currentFocus ?: this.view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(target.windowToken, 0)
    }
}
