/*
 * Stand-in for the Compose runtime's composable lambda (ComposableLambdaImpl) under the short name
 * some files use: the block (l) kept in a slot under a key, called as a two- or three-argument
 * composable; k marks a tracked lambda whose recorded scopes (m, n) are dropped when the block
 * changes. wn0 is the block type; t82 a recorded scope whose owner (a) forgets it through s.
 */
package unnamed

@Suppress("ClassName")
open class pw(@JvmField val key: Int, @JvmField val k: Boolean, @JvmField var l: Any?) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    @JvmField var m: t82? = null
    @JvmField var n: MutableList<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (l as Function2<Any?, Any?, Any?>).invoke(composer, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (l as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
}

@Suppress("ClassName")
interface wn0 : Function3<Any?, Any?, Any?, Any?>

@Suppress("ClassName")
open class t82 : RestartScope() {
    @JvmField var a: Owner? = null

    interface Owner {
        fun s(scope: t82, instance: Any?)
    }
}
