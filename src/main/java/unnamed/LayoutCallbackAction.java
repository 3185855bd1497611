/*
 * Bundles four layout and state callbacks in one class and picks among them by kind. The three
 * generic object fields and index are read differently for each kind. Kind 0 records a derived
 * value's dependencies with their depth, kind 1 places a horizontally scrolled text line, kind 2
 * forwards an int to a BoundsTracker, and kind 3 places a row of measured items at precomputed
 * positions. All fields are read into locals once per call, and nothing on this object ever
 * changes.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutCallbackAction implements Invokable {
    public final Object first;
    public final int index;
    public final byte kind;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 3 only. positions must hold at least as many entries as placeables, and index
     * becomes the second argument to crossAlignment.align.
     */
    public LayoutCallbackAction(PlaceableItem[] placeables, ArrangedLayout layout, int index, int[] positions) {
        this.kind = 3;
        this.first = placeables;
        this.second = layout;
        this.index = index;
        this.third = positions;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        int i = 0;
        Object unit = Unit.INSTANCE;
        Object third = this.third;
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DerivedValue derivedValue = (DerivedValue) first;
                IntHolder depth = (IntHolder) second;
                ObjectIntTable dependencies = (ObjectIntTable) third;
                // A derived value that reads itself is reported through ErrorReporter.raise, and
                // null is returned instead of the unit value.
                if (obj == derivedValue) {
                    ErrorReporter.raise("A derived state calculation cannot read itself");
                    return null;
                }
                if (obj instanceof SnapshotStateObject) {
                    // Only SnapshotStateObject reads are recorded, at a depth relative to index,
                    // and the smaller of the new and stored depths wins. With depth 5 and index 2
                    // the candidate is 3: an existing entry of 1 stays 1, while a missing key
                    // (findIndex below 0) is compared against Integer.MAX_VALUE and gets 3.
                    int relativeDepth = depth.value - index;
                    int found = dependencies.findIndex(obj);
                    dependencies.put(Math.min(relativeDepth, found >= 0 ? dependencies.values[found] : Integer.MAX_VALUE), obj);
                }
                return unit;
            case 1:
                TextScrollContext scrollContext = (TextScrollContext) first;
                LayoutDirectionOwner directionOwner = (MeasureScopeNode) second;
                PlaceableItem textPlaceable = (PlaceableItem) third;
                ItemPlacer placementScope = (ItemPlacer) obj;
                int cursorOffset = scrollContext.cursorOffset;
                TextScroller scroller = scrollContext.scroller;
                MappedText mappedText = scrollContext.mappedText;
                LayoutResultHolder resultHolder = (LayoutResultHolder) scrollContext.layoutResult.getValue();
                // The cursor rectangle is computed against the current layout, which is null while
                // no result is held. Right-to-left handling comes from the measure scope's layout
                // direction.
                BoundsRect cursorRect = ScrollerGeometry.cursorRectInScroller(placementScope, cursorOffset, mappedText, resultHolder != null ? resultHolder.layout : null, directionOwner.getLayoutDirection() == LayoutDirectionKind.Rtl, textPlaceable.width);
                scroller.update(ScrollAxis.Horizontal, cursorRect, index, textPlaceable.width);
                // The text is placed at the negated, rounded scroll offset, so scrolling shifts it
                // left. An offset of 12.6 places it at x = -13, and y is always 0.
                ItemPlacer.placeRelative(placementScope, textPlaceable, Math.round(-scroller.offset.getFloatValue()), 0);
                return unit;
            case 2:
                BoundsTracker tracker = (BoundsTracker) first;
                TrackedEntry entry = (TrackedEntry) second;
                EntryGroup group = (EntryGroup) third;
                // The argument must be an Integer. It goes to the tracker together with the
                // group's entries and this action's index.
                int intValue = ((Integer) obj).intValue();
                tracker.handle(entry, group.entries, index, intValue);
                return unit;
            default:
                PlaceableItem[] placeables = (PlaceableItem[]) first;
                ArrangedLayout layout = (ArrangedLayout) second;
                int[] positions = (int[]) third;
                ItemPlacer placer = (ItemPlacer) obj;
                int length = placeables.length;
                int position = 0;
                while (i < length) {
                    PlaceableItem item = placeables[i];
                    item.measuredWidth();
                    // i and position advance together, so item i goes at positions[i] on the main
                    // axis, while its cross offset comes from aligning its height.
                    int crossOffset = layout.crossAlignment.align(item.height, index);
                    ItemPlacer.place(placer, item, positions[position], crossOffset);
                    i++;
                    position++;
                }
                return unit;
        }
    }

    /**
     * General constructor: what first, second, third and index mean depends on kind, as read in
     * invoke.
     */
    public LayoutCallbackAction(Object first, Object second, Object third, int index, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }
}
