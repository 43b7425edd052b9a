/*
 * Checks a two-element CombinedContext through test elements: `Name` and `Id` each have their own
 * key, and `Interceptor` is keyed by ContinuationInterceptor. One test covers lookup by key, the
 * printed form, `minusKey` and `plus`, including that a context left with one element is that
 * element itself. The other shows that equality and hashCode ignore construction order but not the
 * number of elements.
 */
package c5

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContextTest {
    /**
     * Each element class's companion is its key, so a context holds at most one Name and one Id.
     */
    class Name(val text: String) : AbstractCoroutineContextElement(Name) {
        companion object Key : CoroutineContext.Key<Name>
        override fun toString() = "Name($text)"
    }

    class Id(val id: Int) : AbstractCoroutineContextElement(Id) {
        companion object Key : CoroutineContext.Key<Id>
        override fun toString() = "Id($id)"
    }

    /**
     * Keyed by ContinuationInterceptor and returning continuations unchanged, it serves only to
     * test how the interceptor is placed.
     */
    object Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }

    private val name = Name("scan")
    private val id = Id(7)

    @Test
    fun getFoldMinusKeyAndPlus() {
        // Built with Id first and Name second, yet the printed form lists Name first.
        val context = CombinedContext(id, name)
        assertSame(name, context[Name])
        assertSame(id, context[Id])
        assertNull(context[ContinuationInterceptor])
        assertEquals("[Name(scan), Id(7)]", context.toString())
        // minusKey drops one element; dropping both leaves the empty context
        assertSame(id, context.minusKey(Name))
        assertSame(EmptyCoroutineContext, context.minusKey(Name).minusKey(Id))
        // Removing a key not present returns the same instance.
        assertSame(context, context.minusKey(ContinuationInterceptor))
        // plus replaces an element of the same key and keeps the interceptor last
        val renamed = context + Interceptor + Name("other")
        assertEquals("other", renamed[Name]!!.text)
        assertEquals("[Id(7), Name(other), ${Interceptor}]", renamed.toString())
        // Adding the empty context returns the same instance.
        assertSame(context, context + EmptyCoroutineContext)
    }

    @Test
    fun equalityIgnoresOrderButNotSize() {
        val ab = CombinedContext(id, name)
        val ba = CombinedContext(name, id)
        assertEquals(ab, ba)
        assertEquals(ab.hashCode(), ba.hashCode())
        // A three-element context containing both elements is still not equal to the two-element
        // one.
        assertNotEquals(ab, CombinedContext(Interceptor, ab))
        assertNotEquals(ab, CombinedContext(id, Name("other")))
    }
}
