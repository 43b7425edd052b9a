package app.callback

import android.widget.ProgressBar
import android.widget.TextView

/** The download's progress (0–100) shown in the update dialog: the bar and "n%". The kind only tells the call sites apart. */
class ProgressCallback(
    private val progressBar: ProgressBar,
    private val kind: Int,
    private val progressText: TextView
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        progressBar.progress = progress
        progressText.text = "$progress%"
    }
}
