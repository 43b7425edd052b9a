/*
 * Robolectric tests of the chip pieces. ChipAccessibilityHelper exposes the chip body as virtual
 * view 0 and the close icon as 1. Checks flow between Chip, ChipGroup and the group's
 * checkableGroup, and ChipGroupHierarchyListener registers chips added to a group while passing
 * every event on. ChipFontCallback is tested in two modes, one re-setting a chip's text and one
 * driving a FontCallbackHolder. Each test builds its own views from the shared themed context,
 * because Material's chip classes read their attributes from a MaterialComponents theme.
 */
package ui.chip

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.R
import com.google.android.material.internal.CheckableGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import widget.FontCallbackHolder
import java.lang.ref.WeakReference
import com.google.android.material.chip.Chip as MaterialChip
import com.google.android.material.chip.ChipDrawable as MaterialChipDrawable

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChipPiecesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /** A chip "A-001" with a clickable close icon, its drawable 200 x 48. */
    private fun closableChip(onClose: () -> Unit): Chip = Chip(context).apply {
        text = "A-001"
        isCloseIconVisible = true
        setOnCloseIconClickListener { onClose() }
        // The close icon's touch bounds are computed from the drawable's bounds, and the
        // accessibility bounds are checked against them.
        chipDrawable.setBounds(0, 0, 200, 48)
    }

    @Test
    fun accessibilityShowsTheCloseIconAsVirtualViewOneOnlyWhenItCanBeClicked() {
        val chip = Chip(context).apply { text = "A-001" }
        // The same chip is passed as both the host view and the chip being described.
        val helper = ChipAccessibilityHelper(chip, chip)
        fun visible() = ArrayList<Int>().also { helper.getVisibleVirtualViews(it) }
        // View 0 is always listed; view 1 appears only once the icon is visible and a close
        // listener is set, and visibility alone is not enough.
        assertEquals(listOf(0), visible())
        chip.isCloseIconVisible = true
        assertEquals(listOf(0), visible())
        chip.setOnCloseIconClickListener { }
        assertEquals(listOf(0, 1), visible())

        chip.chipDrawable.setBounds(0, 0, 200, 48)
        val provider = helper.getAccessibilityNodeProvider(chip)!!
        val close = provider.createAccessibilityNodeInfo(1)!!
        // With no description set, the close icon reads "Remove " followed by the chip text.
        assertEquals("Remove A-001", close.contentDescription.toString())
        val touch = RectF().also { (chip.chipDrawable as MaterialChipDrawable).getCloseIconTouchBounds(it) }
        // The node spans from the touch bounds' left edge to the drawable's right edge at 200,
        // over the full height of 48; touch.left above 100 puts it in the right half.
        assertEquals(Rect(touch.left.toInt(), 0, 200, 48), Rect().also { close.getBoundsInParent(it) })
        assertTrue(touch.left > 100f)
        assertTrue(close.actionList.any { it.id == AccessibilityNodeInfoCompat.ACTION_CLICK })
        assertTrue(close.isEnabled)

        // A custom description replaces the default, and disabling the chip disables the close
        // node.
        chip.closeIconContentDescription = "删除"
        chip.isEnabled = false
        val disabled = provider.createAccessibilityNodeInfo(1)!!
        assertEquals("删除", disabled.contentDescription.toString())
        assertFalse(disabled.isEnabled)

        val body = provider.createAccessibilityNodeInfo(0)!!
        // This chip has no click listener, so the body node here has an empty description, empty
        // bounds and no click action.
        assertEquals("", body.contentDescription.toString())
        assertEquals(Rect(), Rect().also { body.getBoundsInParent(it) })
        assertFalse(body.actionList.any { it.id == AccessibilityNodeInfoCompat.ACTION_CLICK })
    }

    @Test
    fun accessibilityClickOnTheCloseIconRunsItsListenerAndHitsFindIt() {
        var closed = 0
        val chip = closableChip { closed++ }
        val helper = ChipAccessibilityHelper(chip, chip)
        // x 195 falls inside the close icon on the right, and x 10 falls on the body.
        assertEquals(1, helper.getVirtualViewAt(195f, 24f))
        assertEquals(0, helper.getVirtualViewAt(10f, 24f))
        val provider = helper.getAccessibilityNodeProvider(chip)!!
        // A click runs the close listener once, while a long click is refused and leaves the
        // counter at 1.
        assertTrue(provider.performAction(1, AccessibilityNodeInfoCompat.ACTION_CLICK, null))
        assertEquals(1, closed)
        assertFalse(provider.performAction(1, AccessibilityNodeInfoCompat.ACTION_LONG_CLICK, null))
        assertEquals(1, closed)
    }

    @Test
    fun aCheckReachesTheGroupFirstThenTheChipsListener() {
        val group = ChipGroup(context).apply { isSingleSelection = true }
        val a = Chip(context).apply { isCheckable = true }
        val b = Chip(context).apply { isCheckable = true }
        group.addView(a)
        group.addView(b)
        val heard = mutableListOf<Set<Int>>()
        // The group listener records each checked-id snapshot it is given.
        group.checkableGroup.listener = CheckableGroup.OnCheckedStateChangeListener { heard += it }
        val seen = mutableListOf<String>()
        // The chip listener logs the group's checked ids at the moment it runs, so "true [a.id]"
        // shows that the group was updated before this listener.
        a.setOnCheckedChangeListener { _, checked -> seen += "$checked ${group.checkableGroup.checkedIds}" }

        a.isChecked = true
        assertEquals(listOf("true [${a.id}]"), seen)
        // single selection: checking b unchecks a, and the group hears one change
        b.isChecked = true
        assertFalse(a.isChecked)
        // When b's check unchecks a, a's listener already sees an empty set, and the group hears
        // one change for a and one for b, not one for a's uncheck.
        assertEquals(listOf("true [${a.id}]", "false []"), seen)
        assertEquals(listOf(setOf(a.id), setOf(b.id)), heard)

        // a selection is required: the last checked chip is checked again and the group hears nothing
        group.isSelectionRequired = true
        // With a selection required, unchecking the last checked chip is undone and no third
        // change reaches the group.
        b.isChecked = false
        assertTrue(b.isChecked)
        assertEquals(2, heard.size)

        // outside a group only the chip's listener runs
        val lone = Chip(context).apply { isCheckable = true }
        var loneChecked = false
        lone.setOnCheckedChangeListener { _, checked -> loneChecked = checked }
        // With no group, the chip's own listener still fires.
        lone.isChecked = true
        assertTrue(loneChecked)
    }

    @Test
    fun hierarchyListenerKeepsTheGroupsChipsAndPassesEveryChangeOn() {
        val group = ChipGroup(context)
        val listener = ChipGroupHierarchyListener(group)
        val events = mutableListOf<String>()
        listener.delegate = object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { events += "+${child.javaClass.simpleName}" }
            override fun onChildViewRemoved(parent: View, child: View) { events += "-${child.javaClass.simpleName}" }
        }
        // Material's own chip, checked before it joins and without an id
        val chip = MaterialChip(context).apply { isCheckable = true; isChecked = true }
        assertEquals(View.NO_ID, chip.id)
        listener.onChildViewAdded(group, chip)
        // Joining the group gives the chip an id, registers it in chipsById and counts its checked
        // state.
        assertNotEquals(View.NO_ID, chip.id)
        assertSame(chip, group.checkableGroup.chipsById[chip.id])
        assertEquals(setOf(chip.id), group.checkableGroup.checkedIds)
        // its checks now reach the group
        chip.isChecked = false
        // Once registered, the chip's later checks and unchecks update the group's checked ids.
        assertEquals(emptySet<Int>(), group.checkableGroup.checkedIds)
        chip.isChecked = true
        assertEquals(setOf(chip.id), group.checkableGroup.checkedIds)

        // other views, and chips of another parent, are only passed on
        listener.onChildViewAdded(group, TextView(context))
        val elsewhere = MaterialChip(context)
        listener.onChildViewAdded(ChipGroup(context), elsewhere)
        // A chip whose parent is another group gets no id and is not registered, like the TextView
        // before it.
        assertEquals(View.NO_ID, elsewhere.id)
        assertEquals(1, group.checkableGroup.chipsById.size)

        listener.onChildViewRemoved(group, chip)
        assertTrue(group.checkableGroup.chipsById.isEmpty())
        // Removal drops the chip from both chipsById and checkedIds, and its later checks no
        // longer reach the group.
        assertTrue(group.checkableGroup.checkedIds.isEmpty())
        chip.isChecked = false
        chip.isChecked = true
        assertTrue(group.checkableGroup.checkedIds.isEmpty())
        // The delegate saw all four events in order, including the ones the listener itself
        // ignores.
        assertEquals(listOf("+Chip", "+TextView", "+Chip", "-Chip"), events)
    }

    @Test
    fun aChipsFontCallbackSetsItsTextAgainOnlyWhenTheFontArrives() {
        val chip = MaterialChip(context).apply { text = "A-001"; layoutParams = ViewGroup.LayoutParams(-2, -2) }
        chip.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Measuring and laying out clears the pending layout request, so a new request afterwards
        // can be seen.
        chip.layout(0, 0, chip.measuredWidth, chip.measuredHeight)
        // Mode 0 targets the chip view.
        val callback = ChipFontCallback(0, chip)
        callback.onFontRetrievalFailed(1)
        // In this mode a failed font load leaves the chip's layout alone.
        assertFalse(chip.isLayoutRequested)
        callback.onFontRetrieved(Typeface.DEFAULT_BOLD, false)
        // A retrieved font makes the callback set the text again, which requests layout and leaves
        // the text unchanged.
        assertTrue(chip.isLayoutRequested)
        assertEquals("A-001", chip.text.toString())
    }

    /**
     * Counts the two calls the callback can make on a drawable, so the test can see which ones
     * ran.
     */
    private class Target : ChipDrawable {
        var laidOut = 0
        var invalidated = 0
        override fun updateTextLayout() { laidOut++ }
        override fun invalidateSelf() { invalidated++ }
    }

    @Test
    fun aTextDrawablesFontCallbackMarksTheSizeDirtyUnlessTheFontCameAtOnce() {
        val target = Target()
        val holder = FontCallbackHolder(target).apply { textSizeDirty = false }
        // Mode 1 targets the holder, which reaches the drawable through its weak reference.
        val callback = ChipFontCallback(1, holder)
        callback.onFontRetrieved(Typeface.DEFAULT_BOLD, true)
        // A font delivered at once (true) changes neither the flag nor the drawable.
        assertFalse(holder.textSizeDirty)
        assertEquals(0, target.laidOut)

        callback.onFontRetrieved(Typeface.DEFAULT_BOLD, false)
        assertTrue(holder.textSizeDirty)
        // A font that arrives later sets the flag, updates the text layout once and invalidates
        // once.
        assertEquals(1 to 1, target.laidOut to target.invalidated)

        holder.textSizeDirty = false
        callback.onFontRetrievalFailed(1)
        // A failed load does the same as a late font.
        assertTrue(holder.textSizeDirty)
        assertEquals(2 to 2, target.laidOut to target.invalidated)

        // the drawable is gone: only the flag is set
        holder.delegateRef = WeakReference(null)
        holder.textSizeDirty = false
        callback.onFontRetrievalFailed(1)
        assertTrue(holder.textSizeDirty)
        // With the weak reference cleared, only the flag is set, and the drawable's counters stay
        // at 2.
        assertEquals(2, target.laidOut)
    }
}
