/*
 * A one-argument function whose behaviour is fixed by the variant byte given at construction;
 * invoke switches on that byte and casts its argument to the type the chosen case expects.
 * Variants 0 to 15 build a PlaybackSession from a persistent map, test a task, invalidate attached
 * layout nodes, format or extract text, or unbind an attached view. Variants 16 and above trace
 * vector outlines into a PathBuilder, with coordinates between 0 and 24. Most cases return Unit,
 * and an argument of the wrong type throws ClassCastException at the cast. Any variant above 28,
 * or a negative one, runs the default outline.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public final class IconDrawFunction implements Invokable {
    /**
     * Chooses the case that invoke runs and never changes after construction.
     */
    public final byte variant;

    public IconDrawFunction(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                PersistentHashMap persistentHashMap = (PersistentHashMap) obj;
                int i = ContextKeys.ID;
                // Context and config are passed on as read, and only the token holder is
                // null-checked. When no token is stored, null is returned and no session is
                // created.
                Context context = (Context) ContextUtils.get(persistentHashMap, ContextHelpers.KEY);
                AppConfig appConfig = (AppConfig) ContextUtils.get(persistentHashMap, ConfigKeys.CONFIG);
                TokenHolder tokenHolder = (TokenHolder) ContextUtils.get(persistentHashMap, TokenKeys.TOKEN);
                if (tokenHolder == null) {
                    return null;
                }
                return new PlaybackSession(context, appConfig, tokenHolder.value);
            case 1:
                // Returns true while the task is not done.
                return Boolean.valueOf(!((TaskState) obj).isDone());
            case 2:
                LayoutNode layoutNode = (LayoutNode) obj;
                // Each layout case acts only on attached nodes and leaves detached ones untouched.
                // Cases 5 and 6 do the same thing, as do cases 7 and 8.
                if (layoutNode.isAttached()) {
                    LayoutNode.invalidateMeasure$default(layoutNode, false, 7);
                }
                return unit;
            case 3:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                if (layoutNode2.isAttached()) {
                    LayoutNode.invalidateLayout$default(layoutNode2, false, 7);
                }
                return unit;
            case 4:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                if (layoutNode3.isAttached()) {
                    layoutNode3.markDirty();
                }
                return unit;
            case 5:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                if (layoutNode4.isAttached()) {
                    layoutNode4.invalidateLookaheadMeasure(false);
                }
                return unit;
            case 6:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                if (layoutNode5.isAttached()) {
                    layoutNode5.invalidateLookaheadMeasure(false);
                }
                return unit;
            case 7:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                if (layoutNode6.isAttached()) {
                    layoutNode6.invalidateLookaheadLayout(false);
                }
                return unit;
            case 8:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                if (layoutNode7.isAttached()) {
                    layoutNode7.invalidateLookaheadLayout(false);
                }
                return unit;
            case 9:
                PairedPhone pairedPhone = (PairedPhone) obj;
                // Produces id|label|token, with any '|' in the label turned into a space; for
                // example, id 3, label "A|B" and token t give "3|A B|t".
                return pairedPhone.id + "|" + pairedPhone.label.replace('|', ' ') + "|" + pairedPhone.token;
            case 10:
                // Cases 10, 11 and 13 do nothing apart from unboxing and return Unit. A null Long
                // in case 11 or 13 throws when it is unboxed.
                return unit;
            case 11:
                ((Long) obj).longValue();
                return unit;
            case 12:
                CharSequence charSequence = ((TextValue) obj).text;
                String charSequence2 = charSequence != null ? charSequence.toString() : null;
                // Null text becomes the empty string, so this case never returns null.
                return charSequence2 == null ? "" : charSequence2;
            case 13:
                ((Long) obj).longValue();
                return unit;
            case 14:
                // Expects the entry to be a GroupEntry; any other type throws ClassCastException.
                return ((GroupEntry) ((TableSpec) obj).entry).title;
            case 15:
                AttachableView attachableView = (AttachableView) obj;
                // Unbinds only while the view is attached to a window.
                if (attachableView.isAttachedToWindow()) {
                    attachableView.unbind();
                }
                return unit;
            case 16:
                PathBuilder pathBuilder = (PathBuilder) obj;
                // Draws a closed outline: straight sides rise from y 16.5 to y 11 and are joined
                // by a radius-6 arc from x 6 to x 18, then flare out to x 19.5 and x 4.5 at y 18.
                // A separate stroke runs from x 10 to x 14 at y 20.5.
                pathBuilder.moveTo(6.0f, 16.5f);
                pathBuilder.verticalLineTo(11.0f);
                pathBuilder.arcTo(6.0f, 6.0f, false, true, 18.0f, 11.0f);
                pathBuilder.verticalLineTo(16.5f);
                pathBuilder.lineTo(19.5f, 18.0f);
                pathBuilder.horizontalLineTo(4.5f);
                pathBuilder.close();
                pathBuilder.moveTo(10.0f, 20.5f);
                pathBuilder.horizontalLineTo(14.0f);
                return unit;
            case 17:
                PathBuilder pathBuilder2 = (PathBuilder) obj;
                ShapeStyle shapeStyle = PathShapes.INSTANCE;
                // Draws a circle of radius 6 centred at (10.5, 10.5), plus a diagonal stroke from
                // (15, 15) to (20.5, 20.5).
                PathShapes.circle(pathBuilder2, 10.5f, 10.5f, 6.0f);
                pathBuilder2.moveTo(15.0f, 15.0f);
                pathBuilder2.lineTo(20.5f, 20.5f);
                return unit;
            case 18:
                PathBuilder pathBuilder3 = (PathBuilder) obj;
                // Draws a closed triangle with corners at (7, 4.5), (19.5, 12) and (7, 19.5).
                pathBuilder3.moveTo(7.0f, 4.5f);
                pathBuilder3.lineTo(19.5f, 12.0f);
                pathBuilder3.lineTo(7.0f, 19.5f);
                pathBuilder3.close();
                return unit;
            case 19:
                PathBuilder pathBuilder4 = (PathBuilder) obj;
                pathBuilder4.moveTo(19.0f, 12.0f);
                // Draws a large-arc sweep of radius 7 from (19, 12) to (16.9, 7), then a separate
                // corner stroke that goes down from (17.5, 3.5) to y 7.5 and left to x 13.5. Case
                // 27 mirrors this with the sweep flag false and the corner running right.
                pathBuilder4.arcTo(7.0f, 7.0f, true, true, 16.9f, 7.0f);
                pathBuilder4.moveTo(17.5f, 3.5f);
                pathBuilder4.verticalLineTo(7.5f);
                pathBuilder4.horizontalLineTo(13.5f);
                return unit;
            case 20:
                PathBuilder pathBuilder5 = (PathBuilder) obj;
                ShapeStyle shapeStyle2 = PathShapes.INSTANCE;
                // Draws a rounded rectangle from (2.5, 5.5) to (21.5, 18.5) with a vertical
                // divider at x 12 and a central circle of radius 2.8. Each short side also gets an
                // open tab 2.5 units deep, spanning y 9.5 to y 14.5.
                PathShapes.roundedRect(pathBuilder5, 2.5f, 5.5f, 21.5f, 18.5f, 1.5f);
                pathBuilder5.moveTo(12.0f, 5.5f);
                pathBuilder5.verticalLineTo(18.5f);
                PathShapes.circle(pathBuilder5, 12.0f, 12.0f, 2.8f);
                pathBuilder5.moveTo(2.5f, 9.5f);
                pathBuilder5.horizontalLineTo(5.0f);
                pathBuilder5.verticalLineTo(14.5f);
                pathBuilder5.horizontalLineTo(2.5f);
                pathBuilder5.moveTo(21.5f, 9.5f);
                pathBuilder5.horizontalLineTo(19.0f);
                pathBuilder5.verticalLineTo(14.5f);
                pathBuilder5.horizontalLineTo(21.5f);
                return unit;
            case 21:
                PathBuilder pathBuilder6 = (PathBuilder) obj;
                ShapeStyle shapeStyle3 = PathShapes.INSTANCE;
                // Draws a rounded rectangle spanning y 11 to 20, with a radius-4 arch over it
                // running from (8, 8) to (16, 8).
                PathShapes.roundedRect(pathBuilder6, 5.0f, 11.0f, 19.0f, 20.0f, 2.0f);
                pathBuilder6.moveTo(8.0f, 11.0f);
                pathBuilder6.verticalLineTo(8.0f);
                pathBuilder6.arcTo(4.0f, 4.0f, false, true, 16.0f, 8.0f);
                pathBuilder6.verticalLineTo(11.0f);
                return unit;
            case 22:
                PathBuilder pathBuilder7 = (PathBuilder) obj;
                // Draws a closed polygon from (4, 9) out to x 13, followed by a separate curveTo
                // from (16.5, 9) that uses (18.5, 12) and ends at (16.5, 15).
                pathBuilder7.moveTo(4.0f, 9.0f);
                pathBuilder7.horizontalLineTo(8.0f);
                pathBuilder7.lineTo(13.0f, 5.0f);
                pathBuilder7.verticalLineTo(19.0f);
                pathBuilder7.lineTo(8.0f, 15.0f);
                pathBuilder7.horizontalLineTo(4.0f);
                pathBuilder7.close();
                pathBuilder7.moveTo(16.5f, 9.0f);
                pathBuilder7.curveTo(18.5f, 12.0f, 16.5f, 15.0f);
                return unit;
            case 23:
                PathBuilder pathBuilder8 = (PathBuilder) obj;
                ShapeStyle shapeStyle4 = PathShapes.INSTANCE;
                // Draws a rounded rectangle from (3, 5) to (21, 17), with a separate stroke below
                // it from x 8 to x 16 at y 20.5.
                PathShapes.roundedRect(pathBuilder8, 3.0f, 5.0f, 21.0f, 17.0f, 2.0f);
                pathBuilder8.moveTo(8.0f, 20.5f);
                pathBuilder8.horizontalLineTo(16.0f);
                return unit;
            case 24:
                PathBuilder pathBuilder9 = (PathBuilder) obj;
                ShapeStyle shapeStyle5 = PathShapes.INSTANCE;
                // Draws a circle of radius 8.5 centred at (12, 12), plus a two-segment stroke that
                // runs from (12, 7.5) down to the centre and then out to (15, 14).
                PathShapes.circle(pathBuilder9, 12.0f, 12.0f, 8.5f);
                pathBuilder9.moveTo(12.0f, 7.5f);
                pathBuilder9.verticalLineTo(12.0f);
                pathBuilder9.lineTo(15.0f, 14.0f);
                return unit;
            case 25:
                PathBuilder pathBuilder10 = (PathBuilder) obj;
                ShapeStyle shapeStyle6 = PathShapes.INSTANCE;
                // Draws four rounded squares, each 7.5 units on a side, separated by a 2-unit gap
                // (11 to 13) and using corner radius 1.5.
                PathShapes.roundedRect(pathBuilder10, 3.5f, 3.5f, 11.0f, 11.0f, 1.5f);
                PathShapes.roundedRect(pathBuilder10, 13.0f, 3.5f, 20.5f, 11.0f, 1.5f);
                PathShapes.roundedRect(pathBuilder10, 3.5f, 13.0f, 11.0f, 20.5f, 1.5f);
                PathShapes.roundedRect(pathBuilder10, 13.0f, 13.0f, 20.5f, 20.5f, 1.5f);
                return unit;
            case 26:
                PathBuilder pathBuilder11 = (PathBuilder) obj;
                ShapeStyle shapeStyle7 = PathShapes.INSTANCE;
                // Draws a rounded rectangle from y 9 to y 20, with two shorter strokes above it at
                // y 6 and y 3.5, the upper one narrower.
                PathShapes.roundedRect(pathBuilder11, 4.5f, 9.0f, 19.5f, 20.0f, 2.0f);
                pathBuilder11.moveTo(6.5f, 6.0f);
                pathBuilder11.horizontalLineTo(17.5f);
                pathBuilder11.moveTo(8.5f, 3.5f);
                pathBuilder11.horizontalLineTo(15.5f);
                return unit;
            case 27:
                PathBuilder pathBuilder12 = (PathBuilder) obj;
                pathBuilder12.moveTo(5.0f, 12.0f);
                pathBuilder12.arcTo(7.0f, 7.0f, true, false, 7.1f, 7.0f);
                pathBuilder12.moveTo(6.5f, 3.5f);
                pathBuilder12.verticalLineTo(7.5f);
                pathBuilder12.horizontalLineTo(10.5f);
                return unit;
            case 28:
                PathBuilder pathBuilder13 = (PathBuilder) obj;
                // Draws an open chevron from (14.5, 5.5) to a point at (8, 12) and back out to
                // (14.5, 18.5).
                pathBuilder13.moveTo(14.5f, 5.5f);
                pathBuilder13.lineTo(8.0f, 12.0f);
                pathBuilder13.lineTo(14.5f, 18.5f);
                return unit;
            default:
                PathBuilder pathBuilder14 = (PathBuilder) obj;
                ShapeStyle shapeStyle8 = PathShapes.INSTANCE;
                // The default case draws a circle of radius 8.5, a vertical stroke from y 11 to y
                // 16.5, and a second stroke only 0.2 units long at y 7.6 to 7.8.
                PathShapes.circle(pathBuilder14, 12.0f, 12.0f, 8.5f);
                pathBuilder14.moveTo(12.0f, 11.0f);
                pathBuilder14.verticalLineTo(16.5f);
                pathBuilder14.moveTo(12.0f, 7.6f);
                pathBuilder14.verticalLineTo(7.8f);
                return unit;
        }
    }
}
