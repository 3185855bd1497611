/*
 * Stand-in for Compose's vector path builder: the outline commands of a vector icon (moveTo,
 * lineTo, horizontalLineTo, verticalLineTo, curveTo as a quadratic curve, arcTo as an SVG
 * elliptical arc, close), traced into an android.graphics.Path in the icon's viewport units.
 * PathShapes adds whole shapes (circle, rounded rectangle) through the same commands.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

open class PathBuilder {
    @JvmField val path = Path()
    private var currentX = 0f
    private var currentY = 0f
    private var startX = 0f
    private var startY = 0f

    fun moveTo(x: Float, y: Float) {
        path.moveTo(x, y)
        currentX = x
        currentY = y
        startX = x
        startY = y
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
        currentX = x
        currentY = y
    }

    fun horizontalLineTo(x: Float) = lineTo(x, currentY)

    fun verticalLineTo(y: Float) = lineTo(currentX, y)

    /** A quadratic curve through the control point (x1, y1) to (x2, y2). */
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        path.quadTo(x1, y1, x2, y2)
        currentX = x2
        currentY = y2
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = curveTo(x1, y1, x2, y2)

    fun close() {
        path.close()
        currentX = startX
        currentY = startY
    }

    /**
     * An elliptical arc with radii (radiusX, radiusY) from the current point to (x, y); of the two
     * ellipses through both points and the two arcs on each, the flags pick the larger or smaller
     * arc and the clockwise (sweep) or counter-clockwise one, as in SVG.
     */
    fun arcTo(radiusX: Float, radiusY: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float) {
        val fromX = currentX.toDouble()
        val fromY = currentY.toDouble()
        if (fromX == x.toDouble() && fromY == y.toDouble()) return
        var rx = abs(radiusX.toDouble())
        var ry = abs(radiusY.toDouble())
        if (rx == 0.0 || ry == 0.0) {
            lineTo(x, y)
            return
        }
        // The midpoint between the ends, relative to the ellipse's centre line.
        val halfX = (fromX - x) / 2
        val halfY = (fromY - y) / 2
        // Radii too small to join the points are scaled up until they just do.
        val fit = (halfX * halfX) / (rx * rx) + (halfY * halfY) / (ry * ry)
        if (fit > 1) {
            rx *= sqrt(fit)
            ry *= sqrt(fit)
        }
        val numerator = rx * rx * ry * ry - rx * rx * halfY * halfY - ry * ry * halfX * halfX
        val denominator = rx * rx * halfY * halfY + ry * ry * halfX * halfX
        var factor = sqrt(max(0.0, numerator / denominator))
        if (largeArc == sweep) factor = -factor
        val centreX = factor * rx * halfY / ry + (fromX + x) / 2
        val centreY = -factor * ry * halfX / rx + (fromY + y) / 2
        val startAngle = atan2((fromY - centreY) / ry, (fromX - centreX) / rx)
        val endAngle = atan2((y - centreY) / ry, (x - centreX) / rx)
        var sweepAngle = endAngle - startAngle
        if (sweep && sweepAngle < 0) sweepAngle += 2 * PI
        if (!sweep && sweepAngle > 0) sweepAngle -= 2 * PI
        val oval = RectF((centreX - rx).toFloat(), (centreY - ry).toFloat(), (centreX + rx).toFloat(), (centreY + ry).toFloat())
        path.arcTo(oval, Math.toDegrees(startAngle).toFloat(), Math.toDegrees(sweepAngle).toFloat(), false)
        currentX = x
        currentY = y
    }
}

/** A vector path command as a value (Compose's PathNode); [flags] as the commands pass it. */
abstract class PathSegment(@JvmField val flags: Int)

/** A set of shapes an icon's outline is drawn with. */
interface ShapeStyle

object PathShapes : ShapeStyle {
    /** A circle of [radius] around (centreX, centreY), as two half arcs. */
    @JvmStatic fun circle(builder: PathBuilder, centreX: Float, centreY: Float, radius: Float) {
        builder.moveTo(centreX - radius, centreY)
        builder.arcTo(radius, radius, false, true, centreX + radius, centreY)
        builder.arcTo(radius, radius, false, true, centreX - radius, centreY)
        builder.close()
    }

    /** A rectangle from (left, top) to (right, bottom) with corners of [radius]. */
    @JvmStatic fun roundedRect(builder: PathBuilder, left: Float, top: Float, right: Float, bottom: Float, radius: Float) {
        builder.moveTo(left + radius, top)
        builder.horizontalLineTo(right - radius)
        builder.arcTo(radius, radius, false, true, right, top + radius)
        builder.verticalLineTo(bottom - radius)
        builder.arcTo(radius, radius, false, true, right - radius, bottom)
        builder.horizontalLineTo(left + radius)
        builder.arcTo(radius, radius, false, true, left, bottom - radius)
        builder.verticalLineTo(top + radius)
        builder.arcTo(radius, radius, false, true, left + radius, top)
        builder.close()
    }
}
