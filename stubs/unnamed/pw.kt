/*
 * Stand-in for the Compose runtime's composable lambda (ComposableLambdaImpl) under the short name
 * some files use: the block (l) kept in a slot under a key, called as a three-argument composable
 * (scope, composer, flags) or with (composer, flags). A tracked lambda (k) records the restart
 * scopes that call it (n); when rememberKeyed swaps in a new block it hands each to its owner (a),
 * whose s has the composer run that scope again. wn0 is the block type.
 */
package unnamed

@Suppress("ClassName")
open class pw(@JvmField val key: Int, @JvmField val k: Boolean, @JvmField var l: Any?) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField var m: t82? = null
    @JvmField var n: MutableList<Any?>? = null

    /** Calls a block that takes no scope; as a function value this lambda is the three-argument one. */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Any?, changed: Any?): Any? {
        record(composer)
        return (l as Function2<Any?, Any?, Any?>).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        record(composer)
        return (l as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
    }

    private fun record(composer: Any?) {
        if (!k || composer !is Composer) return
        val target = composer.currentRestartScope() ?: return
        val scopes = n ?: ArrayList<Any?>().also { n = it }
        if (scopes.none { (it as t82).target === target }) scopes.add(t82(t82.Owner { _, _ -> composer.invalidateScope(target) }, target))
    }
}

@Suppress("ClassName")
interface wn0 : Function3<Any?, Any?, Any?, Any?>

/** A restart scope (target) recorded by a composable lambda, with the owner that can run it again. */
@Suppress("ClassName")
open class t82(@JvmField val a: Owner?, @JvmField val target: RestartScope?) {
    fun interface Owner {
        fun s(scope: t82, instance: Any?)
    }
}
