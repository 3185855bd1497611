/*
 * Stand-ins for Compose UI graphics' vector painter pieces under the short names MirroredPainter
 * uses, which no registry serves for Android here: tv1 a painter, jm a colour filter, wq0 a
 * vector's root group and g73 what its component is made with beside it, b73 the vector component
 * (i the callback it runs when the vector changes, j its own colour filter, e draws the root),
 * kw1 a snapshot state with a mutation policy, tl2 a packed size, ed a draw context (p its size,
 * G sets it, j its canvas, k its transform).
 */
package unnamed

@Suppress("ClassName")
abstract class tv1 {
    abstract fun setAlpha(alpha: Float)
    abstract fun setPainter(painter: jm?)
    abstract fun getSize(): Long
    abstract fun draw(scope: pc0)
}

@Suppress("ClassName") open class jm(@JvmField val filter: android.graphics.ColorFilter?)

@Suppress("ClassName")
interface wq0 {
    fun draw(scope: pc0, alpha: Float, filter: jm?)
}

@Suppress("ClassName") open class g73

@Suppress("ClassName")
open class b73(@JvmField val root: wq0, @JvmField val owner: g73) {
    @JvmField var i: Any? = null
    @JvmField val j = kw1(null, null)

    fun e(scope: pc0, alpha: Float, filter: jm?) = root.draw(scope, alpha, filter)
}

/** A snapshot state whose writes count as changes as [policy] says (structural equality when none is given). */
@Suppress("ClassName")
open class kw1(value: Any?, policy: MutationPolicy?) : ValueState {
    @Suppress("UNCHECKED_CAST")
    private val state = androidx.compose.runtime.mutableStateOf(value,
        (policy ?: androidx.compose.runtime.structuralEqualityPolicy<Any?>()) as androidx.compose.runtime.SnapshotMutationPolicy<Any?>)
    override fun getValue(): Any? = state.value
    override fun setValue(value: Any?) { state.value = value }
}

@Suppress("ClassName") open class tl2(@JvmField val a: Long)

@Suppress("ClassName")
open class ed(private val params: gq.Params) {
    @JvmField val k = EmojiHolder(ContextHolder(AppContext(params.c.canvas, params.d)), 0.toByte())
    fun p(): Long = params.d
    fun G(size: Long) { params.d = size }
    fun j(): l5 = params.c
}
