/*
 * Stand-in for the Compose runtime's recompose scope: the restart group's handle whose block the
 * screens set, so the composer can call the function again when state it read changes.
 */
package unnamed

open class RestartScope {
    /** Runs the function again with (composer, changed flags). */
    @JvmField var block: Function2<Any?, Any?, Any?>? = null
    @JvmField var group: CompositionGroup? = null
    @JvmField val reads = LinkedHashSet<Any>()
    /** Set while the scope runs because state it read changed, so its function does not skip. */
    @JvmField var forced = false
    /** The block under the short name some files set (d). */
    var d: Function2<Any?, Any?, Any?>?
        get() = block
        set(value) { block = value }
}
