/*
 * Checks two theme-driven pieces under Robolectric. ElevationOverlayProvider must take its enabled
 * flag and its surface and overlay colours from a dark or a light MaterialComponents theme.
 * ThemeTintView must build a button tint list from the theme when material theme colours are on,
 * and drop that list when they are off. Each test builds its own context through themed, so no
 * state passes between the tests.
 */
package app.theme

import android.view.ContextThemeWrapper
import androidx.core.widget.CompoundButtonCompat
import app.theme.elevation.ElevationOverlayProvider
import app.ui.tint.ThemeTintView
import com.google.android.material.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaterialPiecesTest {
    /**
     * Wraps the Robolectric application in the given style, so views and providers resolve
     * attributes from that theme alone.
     */
    private fun themed(theme: Int) = ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)

    @Test
    fun elevationOverlayReadsTheThemeAttributes() {
        val dark = ElevationOverlayProvider(themed(R.style.Theme_MaterialComponents))
        assertTrue(dark.enabled)
        assertEquals(0xFF121212.toInt(), dark.surfaceColor)
        assertEquals(0xFFFFFFFF.toInt(), dark.overlayColor)
        val light = ElevationOverlayProvider(themed(R.style.Theme_MaterialComponents_Light))
        assertFalse(light.enabled)
        assertEquals(0xFFFFFFFF.toInt(), light.surfaceColor)
    }

    @Test
    fun themeTintLayersTheOnSurfaceColourAndIsClearedWhenOff() {
        val box = ThemeTintView(themed(R.style.Theme_MaterialComponents_Light), null)
        box.setUseMaterialThemeColors(true)
        val tint = CompoundButtonCompat.getButtonTintList(box)!!
        // black at 54% over white
        assertEquals(0xFF757575.toInt(), tint.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))
        // The disabled state is asked for with the negated state_enabled attribute; 0x9E is 158 of
        // 255, lighter than the enabled 0x75 (117).
        assertEquals(0xFF9E9E9E.toInt(), tint.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
        box.setUseMaterialThemeColors(false)
        // Switching the flag off must clear the tint list, not leave the last one in place.
        assertNull(CompoundButtonCompat.getButtonTintList(box))
    }
}
