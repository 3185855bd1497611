/*
 * Stand-ins for the Compose values CompositionLocalDefaults' kinds 0 to 13 hand out, under the
 * short names that file uses. Nothing in the app reads those kinds, so each is a plain holder of
 * what it is built from. ContentSpec is an animation spec, as ChangeSizeConfig and kind 8 hold one.
 */
package unnamed

import android.graphics.PathMeasure

/** An animation spec: measure vectorizes it through a converter (the animation engine is not rebuilt: a plain VectorizedSpec holds both). */
interface ContentSpec {
    fun measure(converter: b61): i73 = VectorizedSpec(this, converter)
}

/** A lazy list's state (ScrollableListState) under its short name, first visible item a scrolled b pixels. */
@Suppress("ClassName") open class n81(a: Int, b: Int) : ScrollableListState(a, b)

@Suppress("ClassName") class gv1

/** A path measure over Android's. */
@Suppress("ClassName") class l8(@JvmField val measure: PathMeasure)

@Suppress("ClassName") open class b60

@Suppress("ClassName") object ba0 { @JvmField val a = b60() }

/** A composition local whose default is CompositionLocalDefaults kind 6. */
@Suppress("ClassName") object hd1 { @JvmField val a = LocalKey(CompositionLocalDefaults(6), 0) }

@Suppress("ClassName") object j50 { @JvmField val l = Any() }

/** The fallback animation spec. */
@Suppress("ClassName") object kp1 { @JvmField val b = object : ContentSpec {} }
