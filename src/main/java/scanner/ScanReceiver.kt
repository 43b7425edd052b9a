package scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Takes the scanner's broadcast (the code in the extra "data") into ScannerManager. */
class ScanReceiver(private val kind: Int, private val scannerManager: ScannerManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val code = intent.getStringExtra("data")?.trim()
        if (!code.isNullOrEmpty()) scannerManager.onScanned(code)
    }
}
