/*
 * Stand-in for Compose foundation's CircleShape under the short name some files use (tc2.a).
 */
package unnamed

@Suppress("ClassName")
object tc2 {
    @JvmField val a: Shape = Shapes.CIRCLE

    @JvmStatic fun a(): Shape = a
}
