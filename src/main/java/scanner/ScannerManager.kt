package scanner

import android.content.BroadcastReceiver
import app.flow.StateFlowImpl
import scan.ScanEvent

/** The hardware scanner: its broadcast receiver while one is registered, and the scans not yet handled. */
class ScannerManager {
    var receiver: BroadcastReceiver? = null

    /** The last scan until a screen takes it (then null). */
    val events = StateFlowImpl(null)

    fun onScanned(code: String) {
        events.updateState(ScanEvent(code))
    }
}
