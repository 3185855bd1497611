/*
 * Stand-ins for the parts of Compose UI text's SpanStyle that no registry serves under the names the
 * files use: the annotation type, font weight, style, synthesis and family, baseline shift, geometric
 * transform, locale list, decoration and shadow, and SpanStyles.copy, which lays one style's set
 * attributes over another's.
 */
package unnamed

import java.util.Locale

/** An item an annotated string's range carries: a span style, paragraph style or annotation. */
interface TextAnnotation

class FontWeightSpec(@JvmField val weight: Int)

class FontStyleSpec(@JvmField val value: Int)

class FontSynthesisSpec(@JvmField val value: Int)

/** A font family; [entries] its fonts. */
open class FontFamilySpec @JvmOverloads constructor(@JvmField val entries: List<Any?> = emptyList())

class BaselineShiftSpec(@JvmField val multiplier: Float)

open class GeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)

class LocaleListSpec(@JvmField val locales: List<Locale>)

class TextDecorationSpec(@JvmField val mask: Int)

open class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)

/** The foreground a text style has when it sets neither colour nor brush. */
object ForegroundStyles {
    @JvmField val UNSPECIFIED: ForegroundStyle = object : ForegroundStyle {
        override fun getAlpha() = Float.NaN
        override fun getColor() = Color.UNSPECIFIED
        override fun getBrush(): PaintBrush? = null
    }
}

/** A brush foreground drawn at the given alpha. */
class BrushForeground(private val brush: PaintBrush, private val alpha: Float) : ForegroundStyle {
    override fun getAlpha() = alpha
    override fun getColor() = Color.UNSPECIFIED
    override fun getBrush(): PaintBrush? = brush
}

object SpanStyles {
    /** [base] with every attribute the arguments set laid over it; unset ones keep the base's value. */
    @JvmStatic fun copy(base: SpanStyle, color: Long, brush: PaintBrush?, alpha: Float, fontSize: Long, fontWeight: FontWeightSpec?,
        fontStyle: FontStyleSpec?, fontSynthesis: FontSynthesisSpec?, fontFamily: FontFamilySpec?, fontFeatureSettings: String?, letterSpacing: Long,
        baselineShift: BaselineShiftSpec?, textGeometricTransform: GeometricTransform?, localeList: LocaleListSpec?, background: Long,
        textDecoration: TextDecorationSpec?, shadow: ShadowSpec?, drawStyle: Any?): SpanStyle {
        fun unitOr(unit: Long, fallback: Long) = if (TextUnit.getType(unit) != 0L) unit else fallback
        val foreground = when {
            brush != null -> BrushForeground(brush, alpha)
            color != Color.UNSPECIFIED -> ColorStyle(color)
            else -> base.foreground
        }
        return SpanStyle(foreground, unitOr(fontSize, base.fontSize), fontWeight ?: base.fontWeight, fontStyle ?: base.fontStyle,
            fontSynthesis ?: base.fontSynthesis, fontFamily ?: base.fontFamily, fontFeatureSettings ?: base.fontFeatureSettings,
            unitOr(letterSpacing, base.letterSpacing), baselineShift ?: base.baselineShift, textGeometricTransform ?: base.textGeometricTransform,
            localeList ?: base.localeList, if (background != Color.UNSPECIFIED) background else base.background, textDecoration ?: base.textDecoration,
            shadow ?: base.shadow, drawStyle ?: base.drawStyle)
    }
}
