/*
 * Stand-in for the Compose runtime's composer under the long names some screens use: a thin alias
 * of Composer whose members hand on to its own (the app's composer, ComposerImpl, is one).
 */
package unnamed

open class Composer1(root: LayoutNode, content: (Composer) -> Unit) : Composer(root, content) {
    fun beginGroup(key: Int) = startReplaceGroup(key)
    fun beginNode() = startReusableNode()
    fun currentLocals(): PersistentHashMap = currentCompositionLocalMap()
    fun end(isNode: Boolean) = endGroup(isNode)
    fun remember(value: Any?) = updateRememberedValue(value)
    fun remembered(): Any? = rememberedValue()
    fun reuseNode() = useNode()
    fun shouldRun(forced: Int, parametersChanged: Boolean): Boolean = shouldExecute(forced, parametersChanged)
    fun skipRest() = skipToGroupEnd()
}
