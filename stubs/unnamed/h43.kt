/*
 * Stand-in for Compose UI helpers under the short name some files use: L materializes a modifier
 * for a new node (ComposeUtils2.materialize), c builds a colour (ju.pack), w adds a semantics
 * block, which this renderer does not read; V runs a coroutine body to its end on this thread
 * (kotlinx's runBlocking).
 */
package unnamed

@Suppress("ClassName", "FunctionName")
object h43 {
    @JvmStatic fun L(composer: Composer, modifier: Modifier2): Modifier2 = ComposeUtils2.materialize(composer, modifier)
    @JvmStatic fun c(red: Float, green: Float, blue: Float, alpha: Float, space: Any?): Long = ju.pack(red, green, blue, alpha)
    @JvmStatic fun w(modifier: Modifier2, semantics: Any?): Modifier2 = modifier

    /** The marker of no value yet (kotlinx's NULL symbol). */
    @JvmField val m = Any()

    /**
     * Runs block with value in context, without dispatching: the context's thread-context elements
     * are set for the call and restored after, and the block sees context as its own.
     */
    @JvmStatic fun g0(context: kotlin.coroutines.CoroutineContext?, value: Any?, count: Any?, block: ScoreboardLambda?, continuation: i00?): Any? {
        val outer = continuation!!
        val inner = object : kotlin.coroutines.Continuation<Any?> {
            override val context = context ?: outer.context
            override fun resumeWith(result: Result<Any?>) = outer.resumeWith(result)
        }
        val elements = ArrayList<Pair<kotlinx.coroutines.ThreadContextElement<Any?>, Any?>>()
        context?.fold(Unit) { _, element ->
            @Suppress("UNCHECKED_CAST")
            if (element is kotlinx.coroutines.ThreadContextElement<*>) (element as kotlinx.coroutines.ThreadContextElement<Any?>).let { elements.add(it to it.updateThreadContext(context)) }
        }
        try {
            return block!!.i(value, inner)
        } finally {
            for ((element, old) in elements.asReversed()) element.restoreThreadContext(context!!, old)
        }
    }
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun V(context: kotlin.coroutines.CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
