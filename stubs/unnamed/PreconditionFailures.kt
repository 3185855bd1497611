/*
 * Stand-in for Compose's precondition helpers under the short name some files use: d throws an
 * IllegalArgumentException with the message, f one without, h an IllegalStateException. p92.a gives a class's
 * Kotlin name holder whose a() is its simple name.
 */
package unnamed

@Suppress("ClassName")
object PreconditionFailures {
    @JvmStatic fun d(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun h(): Nothing = throw IllegalStateException()
    @JvmStatic fun f(): Nothing = throw IllegalArgumentException()
}

@Suppress("ClassName")
class p92(private val type: Class<*>) {
    fun a(): String? = type.simpleName

    companion object {
        @JvmStatic fun a(type: Class<*>) = p92(type)
    }
}
