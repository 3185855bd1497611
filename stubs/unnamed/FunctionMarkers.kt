/*
 * Stand-ins for the Kotlin runtime's function-reference interfaces under the names the files use:
 * a function's arity (its kind), the reflection and function markers, and the receiver value of a
 * reference that has none.
 */
package unnamed

interface KindedFunction { fun getKind(): Int }

interface FunctionReflection

interface FunctionMarker

object ReceiverDefaults {
    @JvmField val NO_RECEIVER: Any = Any()
}
