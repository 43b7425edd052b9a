package app.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric although no Android class is used: kotlinx-coroutines probes android.os.Build when a
// collector is cancelled, and outside the sandbox that leaves the class broken for later tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateFlowImplTest {

    @Test
    fun collectorsGetTheCurrentValueThenEachChange() = runBlocking {
        val flow = StateFlowImpl("A")
        val received = async(Dispatchers.Unconfined, CoroutineStart.DEFAULT) { flow.take(4).toList() }
        flow.emit("A") // unchanged: not delivered again
        flow.emit(null)
        flow.emit("B")
        flow.emit("C")
        assertEquals(listOf("A", null, "B", "C"), received.await())
        assertEquals("C", flow.value)
        assertEquals("C", flow.first())
    }

    @Test
    fun slotsAreReusedAndTheArrayGrowsForMoreCollectors() = runBlocking {
        val flow = StateFlowImpl(0)
        val jobs = List(3) { launch(Dispatchers.Unconfined) { flow.collect { } } }
        assertEquals(4, flow.slots!!.size)
        assertEquals(3, flow.nCollectors)
        jobs.forEach { it.cancel() }
        yield()
        assertEquals(0, flow.nCollectors)
        assertNull(flow.slots!!.firstOrNull { it?.state != null })
        // a freed slot is taken again rather than a new one made
        val again = launch(Dispatchers.Unconfined) { flow.collect { } }
        assertEquals(4, flow.slots!!.size)
        assertEquals(1, flow.slots!!.count { it?.state != null })
        again.cancel()
    }
}
