/*
 * Closes the soft keyboard on every destination change by hiding input from the currently focused
 * view's window.
 */
package navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Follows the destinations: the soft keyboard of the screen left behind is closed. */
class NavigationCallback(private val activity: AppCompatActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Without a focused view there is no window token to hide from, so nothing is done.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
