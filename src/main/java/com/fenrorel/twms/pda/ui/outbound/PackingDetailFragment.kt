/*
 * Shows one packing record of an outbound order: it takes the code, status and ids from navigation
 * arguments and asks the view model to load the record. The status decides the screen: only status
 * 10 keeps the finish and delete buttons and an editable item list, and any other value switches
 * to a read-only look. Clicks and view-model updates go to helper listener and observer objects
 * that are handed this fragment and can reach its public binding, view model, adapter and dialog
 * fields. Scans fill the express-code dialog while it is showing, and view teardown clears the
 * dialog and binding references.
 */
package com.fenrorel.twms.pda.ui.outbound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrorel.twms.pda.R
import base.BaseFragment
import databinding.FragmentPackingDetailBinding
import androidx.appcompat.app.AlertDialog
import app.outbound.PackingDetailViewModel
import app.outbound.PackingDetailAdapter
import app.outbound.PackingActionListener
import app.outbound.PackingDetailObserver
import app.outbound.PackingDetailFragmentArgs
import scan.ScanEvent
import sound.SoundHolder
import observer.ObserverAdapter

class PackingDetailFragment : BaseFragment() {

    private var _binding: FragmentPackingDetailBinding? = null
    /**
     * Throws before onCreateView and after onDestroyView, because _binding is null outside that
     * span.
     */
    val binding get() = _binding!!

    val args: PackingDetailFragmentArgs by navArgs()
    private val vm: PackingDetailViewModel by viewModels()
    fun getViewModel(): PackingDetailViewModel = vm

    lateinit var adapter: PackingDetailAdapter
    /**
     * Only while this dialog is non-null and showing does onScanResult write into
     * expressCodeInput.
     */
    @JvmField var expressCodeDialog: AlertDialog? = null
    @JvmField var expressCodeInput: EditText? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPackingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(vm)

        // Show packing code in header
        binding.tvPackingCode.text = args.packingCode.ifEmpty { "装箱单" }

        // Show packing status (readonly for completed packing)
        if (args.packingStatus == 10L) {
            binding.tvPackingStatus.text = "装箱中"
        } else {
            // Completed packing — readonly mode
            binding.tvPackingStatus.text = "已完成"
            binding.tvPackingStatus.setBackgroundResource(R.color.success_light)
            binding.tvPackingStatus.setTextColor(resources.getColor(R.color.success, null))
            binding.tvReadonlyHint.text = "已完成装箱单不可修改明细，但可整箱删除"
            binding.tvReadonlyHint.visibility = View.VISIBLE
            // Hide action buttons for completed packing
            binding.btnFinishPacking.visibility = View.GONE
            binding.btnDeletePacking.visibility = View.GONE
            // The cast throws if bottomBar's parent does not use LinearLayout params; the params
            // are reassigned so the changed margin takes effect.
            val params = binding.bottomBar.layoutParams as LinearLayout.LayoutParams
            params.marginEnd = 0
            binding.bottomBar.layoutParams = params
        }

        // Setup adapter — read-only unless status=10 (装箱中)
        val readOnly = args.packingStatus != 10L
        adapter = PackingDetailAdapter(readOnly)
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter

        // Button click listeners
        binding.btnFinishPacking.setOnClickListener(PackingActionListener(this, 0))
        binding.bottomBar.setOnClickListener(PackingActionListener(this, 1))
        binding.btnDeletePacking.setOnClickListener(PackingActionListener(this, 2))
        binding.btnExpressCode.setOnClickListener(PackingActionListener(this, 3))

        // Observe ViewModel
        vm.busy.observe(viewLifecycleOwner, ObserverAdapter(10, PackingDetailObserver(this, 0)))
        vm.packing.observe(viewLifecycleOwner, ObserverAdapter(10, PackingDetailObserver(this, 1)))
        vm.loading.observe(viewLifecycleOwner, ObserverAdapter(10, PackingDetailObserver(this, 2)))

        // Load data
        vm.loadPacking(args.outboundId, args.packingId)
    }

    /** A hardware scan (the base hands onScanResult only NFC reads): fills the dialog the same way. */
    override fun onBarcodeScanned(event: ScanEvent) = onScanResult(event)

    // Fills a scanned code into the open dialog's input and plays the scan sound
    override fun onScanResult(event: ScanEvent) {
        val dialog = expressCodeDialog
        // A scan that arrives with no dialog showing is ignored and plays no sound.
        if (dialog != null && dialog.isShowing) {
            val code = event.code
            expressCodeInput?.setText(code)
            // Puts the cursor after the text, so a 12-character code leaves the selection at 12.
            expressCodeInput?.setSelection(code.length)
            val soundId = SoundHolder.successSoundId
            // Playback is skipped when the held id is 0 or negative, and the safe call also skips
            // it when soundPool is null.
            if (soundId > 0) {
                SoundHolder.soundPool?.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from outliving the view it was opened from.
        expressCodeDialog?.dismiss()
        expressCodeDialog = null
        expressCodeInput = null
        // From here on, reading binding throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
    }
}
