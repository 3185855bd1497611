/*
 * Stand-in under the short name some files use for the clip-to-shape modifier with its defaults
 * mask (Backgrounds.clip); a shape left out is the rectangle. qk2.b is the rounded card shape.
 */
package unnamed

@Suppress("ClassName")
object ClipModifiers {
    @JvmStatic fun b(modifier: Modifier2, shape: Shape?, clip: Boolean, defaults: Int): Modifier2 =
        Backgrounds.clip(modifier, shape ?: Shapes.rectangle(), clip, defaults)
}

@Suppress("ClassName")
object qk2 {
    @JvmField val b: Shape = Shapes.DEFAULT
}
