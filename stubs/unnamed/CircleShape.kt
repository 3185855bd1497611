/*
 * Stand-in for Compose foundation's CircleShape under the short name some files use (CircleShape.a).
 */
package unnamed

@Suppress("ClassName")
object CircleShape {
    @JvmField val a: Shape = Shapes.CIRCLE

    @JvmStatic fun a(): Shape = a
}
