/*
 * Rebuilds the departure screen's arguments from a navigation Bundle. outboundId must be present,
 * and a missing or null outboundCode becomes an empty string.
 */
package app.departure

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the departure screen: outboundId (required), outboundCode (default ""). */
data class DepartureFragmentArgs(val outboundId: Long, val outboundCode: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartureFragmentArgs {
            bundle.classLoader = DepartureFragmentArgs::class.java.classLoader
            // This check comes first because getLong returns 0 for an absent key, which could not
            // be told apart from a real id of 0.
            require(bundle.containsKey("outboundId")) { "Required argument \"outboundId\" is missing and does not have an android:defaultValue" }
            return DepartureFragmentArgs(bundle.getLong("outboundId"), bundle.getString("outboundCode") ?: "")
        }
    }
}
