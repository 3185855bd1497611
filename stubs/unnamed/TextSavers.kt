/*
 * Stand-ins for Compose text's savers, under the names VectorIconBuilder's restore kinds read: each
 * saver's restore function (second, and restore for the text unit) turns a saved value back into
 * its text object; the span style, annotated string, link styles and decoration are restored by
 * VectorIconBuilder's own kinds 26, 27, 28 and the default. Nothing here saves, as nothing calls a
 * save side. Also the plain holders those kinds build: a packed text unit, the link styles and the
 * saveable state holder's restored map.
 */
package unnamed

import java.util.Locale

class TextSaver(@JvmField val second: Invokable) {
    @JvmField val restore: Invokable = second
}

/** A TextUnit (value and type packed as TextStyle.textUnit packs them) in a box. */
class PackedTextUnit(@JvmField val value: Long)

class LinkStyleSet(@JvmField val style: SpanStyle?, @JvmField val focusedStyle: SpanStyle?,
    @JvmField val hoveredStyle: SpanStyle?, @JvmField val pressedStyle: SpanStyle?)

/** The saveable state holder's values as restored: one list of saved values per key. */
class RestoredStateHolder(@JvmField val savedStates: Map<*, *>)

object TextSavers {
    private fun saver(restore: (Any?) -> Any?) = TextSaver(object : Invokable {
        override fun invoke(value: Any?): Any? = restore(value)
    })

    /** [value, type] back to a packed text unit. */
    @JvmField val textUnitSaver = saver { val parts = it as List<*>
        PackedTextUnit(TextStyle.textUnit((parts[0] as Number).toFloat(), (parts[1] as Number).toLong())) }
    @JvmField val fontWeightSaver = saver { FontWeightSpec((it as Number).toInt()) }
    @JvmField val fontStyleSaver = saver { FontStyleSpec((it as Number).toInt()) }
    @JvmField val fontSynthesisSaver = saver { FontSynthesisSpec((it as Number).toInt()) }
    @JvmField val baselineShiftSaver = saver { BaselineShiftSpec((it as Number).toFloat()) }
    /** [scaleX, skewX]. */
    @JvmField val textTransformSaver = saver { val parts = it as List<*>
        GeometricTransform((parts[0] as Number).toFloat(), (parts[1] as Number).toFloat()) }
    /** Language tags. */
    @JvmField val localeSaver = saver { LocaleListSpec((it as List<*>).map { tag -> Locale.forLanguageTag(tag as String) }) }
    @JvmField val decorationSaver = TextSaver(VectorIconBuilder(29.toByte()))
    /** [color, offset, blur radius]. */
    @JvmField val shadowSaver = saver { val parts = it as List<*>
        ShadowSpec((parts[0] as Number).toLong(), (parts[1] as Number).toLong(), (parts[2] as Number).toFloat()) }
    @JvmField val spanStyleSaver = TextSaver(VectorIconBuilder(26.toByte()))
    /** Each range as [saved span style, start, end]. */
    @JvmField val annotationsSaver = saver { (it as List<*>).map { range -> val parts = range as List<*>
        gc(spanStyleSaver.second.invoke(parts[0]), (parts[1] as Number).toInt(), (parts[2] as Number).toInt()) } }
}
