/*
 * Stand-in for Compose UI's LocalContext under the short name some files use (AndroidCompositionLocals.b): the Android
 * context the renderer's view provides at the root.
 */
package unnamed

@Suppress("ClassName")
object AndroidCompositionLocals {
    @JvmField val b = LocalKey(object : Function0<Any?> { override fun invoke(): Any? = error("LocalContext is provided by ComposeRootView") }, 1)
    @JvmField val f = LocalKey(object : Function0<Any?> { override fun invoke(): Any? = error("LocalView is not provided") }, 1)
}
