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
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun V(context: kotlin.coroutines.CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
