/*
 * Places each measured child. x comes from the alignment in $mainAxisPositions$delegate, given the
 * child width, $mainAxisPositions$delegate$1 and the layout direction. y is the entry of
 * $mainAxisPositions at the same index, so that array needs one entry per placeable or the loop
 * throws.
 */
package unnamed;

public final class FlowMeasureBlock implements Invokable {
    public final LayoutPlaceable[] $flowPlaceables;
    public final ColumnPolicy $mainAxisPositions$delegate;
    public final int $mainAxisPositions$delegate$1;
    public final MeasureScope $measureResult;
    public final int[] $mainAxisPositions;

    public FlowMeasureBlock(LayoutPlaceable[] placeables, ColumnPolicy policy, int crossAxisSize, MeasureScope measureScope, int[] positions) {
        this.$flowPlaceables = placeables;
        this.$mainAxisPositions$delegate = policy;
        this.$mainAxisPositions$delegate$1 = crossAxisSize;
        this.$measureResult = measureScope;
        this.$mainAxisPositions = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        LayoutPlaceable[] placeables = this.$flowPlaceables;
        int index = 0;
        for (LayoutPlaceable placeable : placeables) {
            placeable.getClass();
            placeable.parentData();
            LayoutDir layoutDirection = this.$measureResult.getLayoutDirection();
            // Child i lands at $mainAxisPositions[i]; only its width feeds the alignment, never
            // its height.
            PlacementScope.place(scope, placeable, this.$mainAxisPositions$delegate.alignment.align(placeable.width, this.$mainAxisPositions$delegate$1, layoutDirection), this.$mainAxisPositions[index]);
            index++;
        }
        return UnitValue.INSTANCE;
    }
}
