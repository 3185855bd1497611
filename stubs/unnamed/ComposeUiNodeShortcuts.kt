/*
 * Stand-in for Compose UI's ComposeUiNode setters under the short name some files use: a thin
 * holder of the ComposeUiNode setters (p modifier, q composition locals, r measure policy, s key hash),
 * G, the coroutine-context key under which a LevelProvider (the animation duration scale) is found,
 * and H, the never-equal mutation policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@Suppress("ClassName")
object ComposeUiNodeShortcuts {
    @JvmField val p: NodeSetter = ComposeUiNode.setModifier
    @JvmField val q: NodeSetter = ComposeUiNode.setCompositionLocals
    @JvmField val r: NodeSetter = ComposeUiNode.setMeasurePolicy
    @JvmField val s: NodeSetter = ComposeUiNode.setCompositeKeyHash
    @JvmField val G: CoroutineContext.Key<LevelProvider> = object : CoroutineContext.Key<LevelProvider> {}
    /** The mutation policy under which every write counts as a change (MutationPolicies.NEVER_EQUAL). */
    @JvmField val H: MutationPolicy = MutationPolicies.NEVER_EQUAL

    /** The key of a context element under which a frame must not be awaited (none is provided here). */
    @JvmField val E: CoroutineContext.Key<CoroutineContext.Element> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
