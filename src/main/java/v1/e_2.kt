package v1

import e2.p_2
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Concurrent calls to a() are limited by the permits available on c.
 */
class e_2(val a: o_2, val b: p_2, val c: Semaphore, val d: k_2) : h_2 {
    // Runs the interruptible work while holding a permit of the semaphore.
    override suspend fun a(): g_2 = c.withPermit { runInterruptible { a.getMetadata() } }
}
