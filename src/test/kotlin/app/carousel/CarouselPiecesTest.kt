/*
 * Robolectric tests of carousel pieces in a 200 by 300 RecyclerView holding five 80 by 80 items.
 * They cover a layout-change listener that posts a relayout only when bounds change, the
 * orientation helper's available space in each orientation, and a debug decoration that draws one
 * line per keyline. Each test builds its carousel through carousel(), which measures and lays it
 * out once, so the layout manager has sizes before anything is checked.
 */
package app.carousel

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.carousel.MultiBrowseCarouselStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarouselPiecesTest {
    /**
     * Wraps the application in a Material Components theme, so Material views made from this
     * context can find the theme attributes they read.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    private class Items : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(MaskableFrameLayout(parent.context).apply { layoutParams = RecyclerView.LayoutParams(80, 80) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 5
    }

    /**
     * Exact measure specs force the 200 by 300 size whatever the layout params are, and layout()
     * runs the layout manager's pass. Tests call it again after a change so the helpers reflect
     * the new state.
     */
    private fun RecyclerView.layOut() {
        measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        layout(0, 0, 200, 300)
    }

    /** Five items in a 200 x 300 carousel with padding left 10, top 20, right 30, bottom 40. */
    private fun carousel(orientation: Int): RecyclerView = RecyclerView(context).apply {
        layoutManager = CarouselLayoutManager(MultiBrowseCarouselStrategy(), orientation)
        adapter = Items()
        setPadding(10, 20, 30, 40)
        layOut()
    }

    private val RecyclerView.carousel get() = layoutManager as CarouselLayoutManager

    @Test
    fun aBoundsChangePostsAKeylineRefreshThatLaysTheCarouselOutAgain() {
        val recyclerView = carousel(CarouselLayoutManager.HORIZONTAL)
        val posted = mutableListOf<Runnable>()
        // Records posted runnables instead of running them, so the test decides when the keyline
        // refresh runs.
        val view = object : View(context) {
            override fun post(action: Runnable): Boolean = posted.add(action)
        }
        // Runs the same checks for both listener kinds, 0 and 1, on one carousel.
        for (kind in 0..1) {
            val listener = CarouselLayoutChangeListener(recyclerView.carousel, kind)
            // New and old bounds are identical, both 0,0,200,300, so nothing is posted.
            listener.onLayoutChange(view, 0, 0, 200, 300, 0, 0, 200, 300)
            assertTrue(posted.isEmpty())
            // The bottom shrinks from 300 to 250, so exactly one refresh is posted, and it has no
            // effect until it runs.
            listener.onLayoutChange(view, 0, 0, 200, 250, 0, 0, 200, 300)
            assertEquals(1, posted.size)
            assertFalse(recyclerView.isLayoutRequested)
            posted.removeAt(0).run()
            assertTrue(recyclerView.isLayoutRequested)
            // Clears the layout request, so the next kind's check of isLayoutRequested starts from
            // false.
            recyclerView.layOut()
        }
    }

    @Test
    fun keylineSpecEndsAtTheRightPaddingOnlyWhenVertical() {
        val recyclerView = carousel(CarouselLayoutManager.VERTICAL)
        // Vertical: the 200 width less only the right padding of 30 gives 170; the left padding of
        // 10 is not taken off.
        assertEquals(170, recyclerView.carousel.orientationHelper.getAvailableSpace())
        // the helper follows the orientation
        recyclerView.carousel.orientation = CarouselLayoutManager.HORIZONTAL
        recyclerView.layOut()
        // Horizontal: the full width of 200, with neither padding taken off.
        assertEquals(200, recyclerView.carousel.orientationHelper.getAvailableSpace())
    }

    @Test
    fun debugDecorationDrawsOneLinePerKeylineAtItsOffsetColouredByItsMask() {
        val decoration = KeylineDebugDecoration()
        val lines = mutableListOf<List<Float>>()
        val canvas = object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                // Records each line as startX, startY, stopX, stopY and the paint colour stored as
                // a float.
                lines += listOf(startX, startY, stopX, stopY, paint.color.toFloat())
            }
        }
        val horizontal = carousel(CarouselLayoutManager.HORIZONTAL)
        decoration.onDrawOver(canvas, horizontal, RecyclerView.State())
        // Before any keylines are set, nothing is drawn.
        assertTrue(lines.isEmpty())

        // Each keyline's first value is its offset and its second its mask: 0 is unmasked, 1 fully
        // masked.
        decoration.setKeylines(listOf(Keyline(40f, 0f), Keyline(120f, 1f)))
        decoration.onDrawOver(canvas, horizontal, RecyclerView.State())
        // horizontal: down the carousel from the top padding to the height less the bottom padding
        assertEquals(listOf(20f, 20f), lines.map { it[1] })
        // 300 height less the bottom padding of 40 gives 260.
        assertEquals(listOf(260f, 260f), lines.map { it[3] })
        assertEquals(listOf(40f, 120f), lines.map { it[0] })
        assertEquals(listOf(40f, 120f), lines.map { it[2] })
        // an unmasked keyline is magenta, a fully masked one blue
        assertEquals(listOf(Color.MAGENTA, Color.BLUE), lines.map { it[4].toInt() })
        assertEquals(horizontal.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width), decoration.paint.strokeWidth)

        lines.clear()
        // The decoration keeps its keylines, so the vertical carousel gets lines at y 40 and 120,
        // running from x 10 to 200 − 30 = 170.
        decoration.onDrawOver(canvas, carousel(CarouselLayoutManager.VERTICAL), RecyclerView.State())
        // vertical: across it from the left padding to the width less the right padding
        assertEquals(listOf(10f, 10f), lines.map { it[0] })
        assertEquals(listOf(170f, 170f), lines.map { it[2] })
        assertEquals(listOf(40f, 120f), lines.map { it[1] })
    }
}
