/*
 * Stand-in for the Compose runtime's composer under the short name some files use: a thin alias of
 * Composer whose short members hand on to its full ones.
 */
package unnamed

/**
 * Gives short-named members, each calling one inherited composer member with the same arguments
 * and returning its result, so code using these names drives the same composer state.
 */
@Suppress("ClassName", "FunctionName")
open class ComposerImpl(root: LayoutNode, content: (Composer) -> Unit) : Composer1(root, content) {
    /** inserting */
    val T: Boolean get() = inserting
    /** compoundKeyHash */
    val U: Long get() = compoundKeyHash

    fun B(): Boolean = getDefaultsInvalid()
    fun E(): Boolean = getSkipping()
    fun Q(): Any? = rememberedValue()
    fun T(forced: Int, parametersChanged: Boolean): Boolean = shouldExecute(forced, parametersChanged)
    fun W() = skipToGroupEnd()
    fun X(key: Int, objectKey: Int, dataKey: Any?, data: Any?) = startGroupWithData(key, objectKey, dataKey, data)
    fun Y() = startDefaults()
    fun b0(key: Int) = startReplaceGroup(key)
    fun c0(key: Int): Composer = startRestartGroup(key)
    fun d(value: Int): Boolean = changed(value)
    fun e(value: Float): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun e0() = startReusableNode()
    fun f(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun j(key: LocalKey): Any? = consume(key)
    fun k(factory: Function0<*>) = createNode(factory)
    fun k0(value: Any?) = updateRememberedValue(value)
    fun l(): PersistentHashMap = currentCompositionLocalMap()
    fun n0() = useNode()
    fun p(isNode: Boolean) = endGroup(isNode)
    fun q() = endDefaults()
    fun t(): RestartScope? = endRestartGroup()
}
