/*
 * Packs many unrelated one-argument functions into one class, with the final kind byte choosing
 * which body invoke runs. Kinds 0 to 21 take a PathBuilder and append outlines whose
 * coordinates stay between 2.5 and 22, often through PathShapes for rounded rectangles and
 * circles, then return Unit.INSTANCE. Kind 23 lists the activities the calling app may use
 * for PROCESS_TEXT. Kinds 25 to 28 and the default rebuild text and styling objects from saved
 * values, handing nested values to the restore functions held in TextSavers. Nothing is stored
 * between calls, so one instance can be invoked any number of times.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Each instance is fixed to one kind at construction. A kind without its own case, including 29
 * and above and any negative byte, falls to the default branch and must be given an Integer.
 */
public final class VectorIconBuilder implements Invokable {
    public final byte kind;

    public VectorIconBuilder(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj) {
        // All drawing kinds, and kinds 22 and 24, return this shared unit value instead of a
        // result.
        Unit unit = Unit.INSTANCE;
        // Loop counter used only by the two star kinds. It is a local, so it starts at 0 on every
        // call.
        int i = 0;
        switch (this.kind) {
            case 0: {
                PathBuilder path = (PathBuilder) obj;
                // getClass() acts as a null check here and in the other kinds: a null argument
                // throws NullPointerException before any path command is appended.
                path.getClass();
                // A tall rounded rectangle from x 7 to 17 and y 3 to 21 with corner radius 2.5. It
                // is followed by a separate short stroke from (11,18) to (13,18) inside its lower
                // part; moveTo starts a new subpath, so the stroke is not joined to the outline.
                PathShapes.roundedRect(path, 7.0f, 3.0f, 17.0f, 21.0f, 2.5f);
                path.moveTo(11.0f, 18.0f);
                path.horizontalLineTo(13.0f);
                return unit;
            }
            case 1: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A circle of radius 3.8 centred at (12, 8.5), then an open arc with radii 7.5 by
                // 6.5 joining (4.5,20) to (19.5,20) below it.
                PathShapes.circle(path, 12.0f, 8.5f, 3.8f);
                path.moveTo(4.5f, 20.0f);
                path.arcTo(7.5f, 6.5f, false, true, 19.5f, 20.0f);
                return unit;
            }
            case 2: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Two separate strokes crossing at (12,12): a vertical one from y 5 to 19 and a
                // horizontal one from x 5 to 19.
                path.moveTo(12.0f, 5.0f);
                path.verticalLineTo(19.0f);
                path.moveTo(5.0f, 12.0f);
                path.horizontalLineTo(19.0f);
                return unit;
            }
            case 3: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A closed five-point outline slanting from the lower left to the upper right;
                // close() draws the last edge from (5,16) back to (4,20).
                path.moveTo(4.0f, 20.0f);
                path.lineTo(8.0f, 19.0f);
                path.lineTo(19.0f, 8.0f);
                path.lineTo(16.0f, 5.0f);
                path.lineTo(5.0f, 16.0f);
                path.close();
                return unit;
            }
            case 4: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A rounded rectangle 6 wide whose corner radius 3 equals half its width, so its
                // short ends are fully round. Below it, two quadratic curves trace a U from
                // (5.5,11) through (12,17.5) to (18.5,11), and a stem drops from the bottom of the
                // U to y 21.
                PathShapes.roundedRect(path, 9.0f, 3.0f, 15.0f, 14.0f, 3.0f);
                path.moveTo(5.5f, 11.0f);
                path.quadTo(5.5f, 17.5f, 12.0f, 17.5f);
                path.quadTo(18.5f, 17.5f, 18.5f, 11.0f);
                path.moveTo(12.0f, 17.5f);
                path.verticalLineTo(21.0f);
                return unit;
            }
            case 5: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A small circle of radius 2.5 at the centre, with two arcs of radius 6.4 on
                // either side. The arcs use opposite sweep flags, so both bow outward, away from
                // the centre.
                PathShapes.circle(path, 12.0f, 12.0f, 2.5f);
                path.moveTo(7.5f, 7.5f);
                path.arcTo(6.4f, 6.4f, false, false, 7.5f, 16.5f);
                path.moveTo(16.5f, 7.5f);
                path.arcTo(6.4f, 6.4f, false, true, 16.5f, 16.5f);
                return unit;
            }
            case 6: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // An open two-segment polyline from (5,12.5) down to (10,17.5) and up to (19,7).
                // It is left unclosed, so only the two strokes are drawn.
                path.moveTo(5.0f, 12.5f);
                path.lineTo(10.0f, 17.5f);
                path.lineTo(19.0f, 7.0f);
                return unit;
            }
            case 7: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // An eight-point closed outline that alternates between four tips at distance 9
                // from (12,12) and four inner points offset 2 on both axes. This gives a
                // four-pointed star with narrow arms.
                path.moveTo(12.0f, 3.0f);
                path.lineTo(14.0f, 10.0f);
                path.lineTo(21.0f, 12.0f);
                path.lineTo(14.0f, 14.0f);
                path.lineTo(12.0f, 21.0f);
                path.lineTo(10.0f, 14.0f);
                path.lineTo(3.0f, 12.0f);
                path.lineTo(10.0f, 10.0f);
                path.close();
                return unit;
            }
            case 8: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Two arcs join the same points (19.5,14.5) and (9.5,4.5). The first has radius 8
                // and its large-arc flag set, so it goes the long way round. The second has radius
                // 6.5 and the opposite sweep and returns the short way, so the closed region lies
                // between two curves of different radii.
                path.moveTo(19.5f, 14.5f);
                path.arcTo(8.0f, 8.0f, true, true, 9.5f, 4.5f);
                path.arcTo(6.5f, 6.5f, false, false, 19.5f, 14.5f);
                path.close();
                return unit;
            }
            case 9: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // An outer rounded rectangle with vertical dividers at x 7.5 and 16.5 running its
                // full height. Each side strip gets two short crosslines at y 9 and y 15 that
                // reach the outer edge.
                PathShapes.roundedRect(path, 3.5f, 4.0f, 20.5f, 20.0f, 2.0f);
                path.moveTo(7.5f, 4.0f);
                path.verticalLineTo(20.0f);
                path.moveTo(16.5f, 4.0f);
                path.verticalLineTo(20.0f);
                path.moveTo(3.5f, 9.0f);
                path.horizontalLineTo(7.5f);
                path.moveTo(3.5f, 15.0f);
                path.horizontalLineTo(7.5f);
                path.moveTo(16.5f, 9.0f);
                path.horizontalLineTo(20.5f);
                path.moveTo(16.5f, 15.0f);
                path.horizontalLineTo(20.5f);
                return unit;
            }
            case 10: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Star outline: even points on the outer radius, odd points on the inner one.
                while (i < 10) {
                    float radius = i % 2 == 0 ? 9.5f : 4.0f;
                    double radians = Math.toRadians((i * 36) - 90);
                    // Angles step 36 degrees from -90, so i = 0 points straight up: radius 9.5
                    // gives x = 12 and y = -9.5 + 12.5 = 3. For i = 1, radius 4 at -54 degrees
                    // gives about (14.35, 9.26). Ten points make five outer tips around the centre
                    // (12, 12.5), not (12,12).
                    float cos = (((float) Math.cos(radians)) * radius) + 12.0f;
                    float sin = radius * ((float) Math.sin(radians));
                    if (i == 0) {
                        // Only the first point starts the subpath and every later point connects
                        // to the one before it. close() after the loop joins point 9 back to point
                        // 0.
                        path.moveTo(cos, sin + 12.5f);
                    } else {
                        path.lineTo(cos, sin + 12.5f);
                    }
                    i++;
                }
                path.close();
                return unit;
            }
            case 11: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Two arrows side by side: an upward shaft at x 8 with its head at the top, and a
                // downward shaft at x 16 with its head at the bottom. Each head is two 3.5-unit
                // diagonals meeting at the end of the shaft.
                path.moveTo(8.0f, 5.0f);
                path.verticalLineTo(19.0f);
                path.moveTo(4.5f, 8.5f);
                path.lineTo(8.0f, 5.0f);
                path.lineTo(11.5f, 8.5f);
                path.moveTo(16.0f, 19.0f);
                path.verticalLineTo(5.0f);
                path.moveTo(12.5f, 15.5f);
                path.lineTo(16.0f, 19.0f);
                path.lineTo(19.5f, 15.5f);
                return unit;
            }
            case 12: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // The two diagonals of the square from 6 to 18, drawn as separate subpaths that
                // cross at (12,12).
                path.moveTo(6.0f, 6.0f);
                path.lineTo(18.0f, 18.0f);
                path.moveTo(18.0f, 6.0f);
                path.lineTo(6.0f, 18.0f);
                return unit;
            }
            case 13: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A wide top bar, a raised tab above its middle from x 9.5 to 14.5, and a body
                // whose sides taper from x 6.5 and 17.5 at the top to 7.5 and 16.5 at the bottom.
                // The body is left open at the top because the bar already spans it.
                path.moveTo(4.5f, 6.5f);
                path.horizontalLineTo(19.5f);
                path.moveTo(9.5f, 6.5f);
                path.verticalLineTo(4.0f);
                path.horizontalLineTo(14.5f);
                path.verticalLineTo(6.5f);
                path.moveTo(6.5f, 6.5f);
                path.lineTo(7.5f, 20.0f);
                path.horizontalLineTo(16.5f);
                path.lineTo(17.5f, 6.5f);
                return unit;
            }
            case 14: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A rounded rectangle split by a full-width line at y 9, with a vertical line at x
                // 9 that runs only below that line.
                PathShapes.roundedRect(path, 3.5f, 4.5f, 20.5f, 19.5f, 2.0f);
                path.moveTo(3.5f, 9.0f);
                path.horizontalLineTo(20.5f);
                path.moveTo(9.0f, 9.0f);
                path.verticalLineTo(19.5f);
                return unit;
            }
            case 15: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // The outer rounded rectangle and a smaller one with radius 1 in its lower right
                // part. They are separate subpaths, so no stroke connects them.
                PathShapes.roundedRect(path, 3.0f, 5.0f, 21.0f, 19.0f, 2.0f);
                PathShapes.roundedRect(path, 12.0f, 11.5f, 18.5f, 16.5f, 1.0f);
                return unit;
            }
            case 16: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // The same outer rectangle as kind 15. Inside are two short lines at y 14.5 with a
                // gap between them and a longer line above them at y 11.
                PathShapes.roundedRect(path, 3.0f, 5.0f, 21.0f, 19.0f, 2.0f);
                path.moveTo(6.5f, 14.5f);
                path.horizontalLineTo(11.0f);
                path.moveTo(13.5f, 14.5f);
                path.horizontalLineTo(17.5f);
                path.moveTo(6.5f, 11.0f);
                path.horizontalLineTo(15.0f);
                return unit;
            }
            case 17: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A pole from (6,21) up to (6,4), then a flag whose right edge notches in to x
                // 14.5 at y 8, returns to x 17 and comes back to the pole at y 12. The shape is
                // not closed.
                path.moveTo(6.0f, 21.0f);
                path.verticalLineTo(4.0f);
                path.horizontalLineTo(17.0f);
                path.lineTo(14.5f, 8.0f);
                path.lineTo(17.0f, 12.0f);
                path.horizontalLineTo(6.0f);
                return unit;
            }
            case 18: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Three horizontal strokes 5 units apart. The first two are 14 units long and the
                // last ends at x 12, making it 7 units, half their length.
                path.moveTo(5.0f, 7.0f);
                path.horizontalLineTo(19.0f);
                path.moveTo(5.0f, 12.0f);
                path.horizontalLineTo(19.0f);
                path.moveTo(5.0f, 17.0f);
                path.horizontalLineTo(12.0f);
                return unit;
            }
            case 19: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // A peak at (12,4) over sides running from y 9.5 down to 20, with the bottom edge
                // between x 6 and 18. An opening from x 10 to 14 rises from the bottom edge to y
                // 14.5.
                path.moveTo(3.5f, 11.0f);
                path.lineTo(12.0f, 4.0f);
                path.lineTo(20.5f, 11.0f);
                path.moveTo(6.0f, 9.5f);
                path.verticalLineTo(20.0f);
                path.horizontalLineTo(18.0f);
                path.verticalLineTo(9.5f);
                path.moveTo(10.0f, 20.0f);
                path.verticalLineTo(14.5f);
                path.horizontalLineTo(14.0f);
                path.verticalLineTo(20.0f);
                return unit;
            }
            case 20: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Two quadratic curves share the end points (2.5,12) and (21.5,12), with one
                // control point above and one below, tracing a pointed oval. A circle of radius 3
                // is then added at its centre.
                path.moveTo(2.5f, 12.0f);
                path.quadTo(12.0f, 3.0f, 21.5f, 12.0f);
                path.quadTo(12.0f, 21.0f, 2.5f, 12.0f);
                PathShapes.circle(path, 12.0f, 12.0f, 3.0f);
                return unit;
            }
            case 21: {
                PathBuilder path = (PathBuilder) obj;
                path.getClass();
                // Star outline: even points on the outer radius, odd points on the inner one.
                while (i < 10) {
                    // Identical to kind 10, so both kinds produce the same star path.
                    float radius = i % 2 == 0 ? 9.5f : 4.0f;
                    double radians = Math.toRadians((i * 36) - 90);
                    float cos = (((float) Math.cos(radians)) * radius) + 12.0f;
                    float sin = radius * ((float) Math.sin(radians));
                    if (i == 0) {
                        path.moveTo(cos, sin + 12.5f);
                    } else {
                        path.lineTo(cos, sin + 12.5f);
                    }
                    i++;
                }
                path.close();
                return unit;
            }
            // Kind 22 only unboxes its argument: a non-Long throws ClassCastException and a null
            // throws NullPointerException. The value itself is not used.
            case 22:
                ((Long) obj).longValue();
                return unit;
            case 23: {
                Context context = (Context) obj;
                // Asks the package manager for every activity that accepts a plain-text
                // PROCESS_TEXT intent, passing no query flags.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Sized to the query result, since at most every match is kept.
                ArrayList handlers = new ArrayList(queryIntentActivities.size());
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    // An activity is kept when it belongs to the calling app itself, or when it is
                    // exported and either needs no permission or holds a permission the caller has
                    // been granted (checkSelfPermission returns 0, PERMISSION_GRANTED).
                    if (context.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || context.checkSelfPermission(resolveInfo.activityInfo.permission) == 0))) {
                        handlers.add(resolveInfo);
                    }
                }
                // The list may be empty, and it keeps the order the package manager returned.
                return handlers;
            }
            case 24: {
                // Casts the placement scope and places nothing.
                PlacementScope placer = (PlacementScope) obj;
                return unit;
            }
            case 25: {
                Map map = (Map) obj;
                // A non-Map argument throws ClassCastException before the holder is built.
                return new RestoredStateHolder(map);
            }
            case 26: {
                // Rebuilds a span style from its positional list. Slots 0 to 13 must exist, or
                // list.get throws IndexOutOfBoundsException. Slot 5 is never read and null is
                // passed in its place. A slot holding null or Boolean.FALSE marks the field as
                // absent.
                obj.getClass();
                List list = (List) obj;
                Object colorValue = list.get(0);
                Equality.areEqual(colorValue, Boolean.FALSE);
                Color color;
                if (colorValue != null) {
                    // Boolean.FALSE restores the colour that UiFunctions.color builds from
                    // all-zero components. An Integer goes into the high 32 bits of the packed
                    // long, so 5 becomes 5L << 32 = 21474836480. Any other type throws
                    // ClassCastException.
                    color = colorValue.equals(Boolean.FALSE) ? new Color(ColorUtils.color(0.0f, 0.0f, 0.0f, 0.0f, ColorUtils.UNSPECIFIED_SPACE)) : new Color(((long) ((Integer) colorValue).intValue()) << 32);
                } else {
                    color = null;
                }
                // Colour, font size, letter spacing and background are required: a null slot makes
                // getClass() throw NullPointerException. The optional fields simply stay null
                // instead.
                color.getClass();
                Invokable textUnitRestore = TextSavers.textUnitSaver.restore;
                Equality.areEqual(list.get(1), Boolean.FALSE);
                // Font size and letter spacing go through the text-unit restore function whenever
                // their slot is non-null, even when it holds Boolean.FALSE.
                PackedTextUnit fontSize = list.get(1) != null ? (PackedTextUnit) textUnitRestore.invoke(list.get(1)) : null;
                fontSize.getClass();
                // Every optional field follows the same rule: skip it on FALSE or null, otherwise
                // call the restore function stored as the saver's second element.
                FontWeightSpec fontWeight = (Equality.areEqual(list.get(2), Boolean.FALSE) || list.get(2) == null) ? null : (FontWeightSpec) ((Invokable) TextSavers.fontWeightSaver.second).invoke(list.get(2));
                FontStyleSpec fontStyle = (Equality.areEqual(list.get(3), Boolean.FALSE) || list.get(3) == null) ? null : (FontStyleSpec) ((Invokable) TextSavers.fontStyleSaver.second).invoke(list.get(3));
                FontSynthesisSpec fontSynthesis = (Equality.areEqual(list.get(4), Boolean.FALSE) || list.get(4) == null) ? null : (FontSynthesisSpec) ((Invokable) TextSavers.fontSynthesisSaver.second).invoke(list.get(4));
                String str = list.get(6) != null ? (String) list.get(6) : null;
                Equality.areEqual(list.get(7), Boolean.FALSE);
                PackedTextUnit letterSpacing = list.get(7) != null ? (PackedTextUnit) textUnitRestore.invoke(list.get(7)) : null;
                letterSpacing.getClass();
                BaselineShiftSpec baselineShift = (Equality.areEqual(list.get(8), Boolean.FALSE) || list.get(8) == null) ? null : (BaselineShiftSpec) ((Invokable) TextSavers.baselineShiftSaver.second).invoke(list.get(8));
                GeometricTransform textTransform = (Equality.areEqual(list.get(9), Boolean.FALSE) || list.get(9) == null) ? null : (GeometricTransform) ((Invokable) TextSavers.textTransformSaver.second).invoke(list.get(9));
                LocaleListSpec locales = (Equality.areEqual(list.get(10), Boolean.FALSE) || list.get(10) == null) ? null : (LocaleListSpec) ((Invokable) TextSavers.localeSaver.second).invoke(list.get(10));
                Object backgroundValue = list.get(11);
                Equality.areEqual(backgroundValue, Boolean.FALSE);
                Color background;
                if (backgroundValue != null) {
                    background = backgroundValue.equals(Boolean.FALSE) ? new Color(ColorUtils.color(0.0f, 0.0f, 0.0f, 0.0f, ColorUtils.UNSPECIFIED_SPACE)) : new Color(((long) ((Integer) backgroundValue).intValue()) << 32);
                } else {
                    background = null;
                }
                background.getClass();
                TextDecorationSpec decoration = (Equality.areEqual(list.get(12), Boolean.FALSE) || list.get(12) == null) ? null : (TextDecorationSpec) ((Invokable) TextSavers.decorationSaver.second).invoke(list.get(12));
                ShadowSpec shadow = (Equality.areEqual(list.get(13), Boolean.FALSE) || list.get(13) == null) ? null : (ShadowSpec) ((Invokable) TextSavers.shadowSaver.second).invoke(list.get(13));
                return new SpanStyle(color.value, fontSize.value, fontWeight, fontStyle, fontSynthesis, null, str, letterSpacing.value, baselineShift, textTransform, locales, background.value, decoration, shadow, 49184);
            }
            case 27: {
                obj.getClass();
                List values = (List) obj;
                // Slot 1 holds the saved annotations and goes through annotationsSaver's restore
                // unless it is null or FALSE. Slot 0 is the text; it must be a non-null String,
                // which getClass() checks.
                List annotations = (Equality.areEqual(values.get(1), Boolean.FALSE) || values.get(1) == null) ? null : (List) ((Invokable) TextSavers.annotationsSaver.second).invoke(values.get(1));
                String text = (String) (values.get(0) != null ? values.get(0) : null);
                text.getClass();
                return new hc(text, annotations);
            }
            case 28: {
                obj.getClass();
                List styles = (List) obj;
                // One restore function serves all four slots. Each of slots 0 to 3 becomes a
                // SpanStyle, or null when it holds null or Boolean.FALSE, and the results go
                // to LinkStyleSet in slot order.
                Invokable restore = (Invokable) TextSavers.spanStyleSaver.second;
                return new LinkStyleSet((Equality.areEqual(styles.get(0), Boolean.FALSE) || styles.get(0) == null) ? null : (SpanStyle) restore.invoke(styles.get(0)), (Equality.areEqual(styles.get(1), Boolean.FALSE) || styles.get(1) == null) ? null : (SpanStyle) restore.invoke(styles.get(1)), (Equality.areEqual(styles.get(2), Boolean.FALSE) || styles.get(2) == null) ? null : (SpanStyle) restore.invoke(styles.get(2)), (Equality.areEqual(styles.get(3), Boolean.FALSE) || styles.get(3) == null) ? null : (SpanStyle) restore.invoke(styles.get(3)));
            }
            default:
                // Every kind without its own case lands here. A null argument throws
                // NullPointerException and a non-Integer throws ClassCastException.
                obj.getClass();
                return new TextDecorationSpec(((Integer) obj).intValue());
        }
    }
}
