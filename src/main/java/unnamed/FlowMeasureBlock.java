/*
 * Places each measured child. x comes from the alignment in $mainAxisPositions$delegate, given the
 * child width, $mainAxisPositions$delegate$1 and the layout direction. y is the entry of
 * $mainAxisPositions at the same index, so that array needs one entry per placeable or the loop
 * throws.
 */
package unnamed;

public final class FlowMeasureBlock implements Invokable {
    public final LayoutNode[] $flowPlaceables;
    public final ColumnPolicy $mainAxisPositions$delegate;
    public final int $mainAxisPositions$delegate$1;
    public final MeasureContext $measureResult;
    public final int[] $mainAxisPositions;

    public FlowMeasureBlock(LayoutNode[] placeables, ColumnPolicy policy, int crossAxisSize, MeasureContext measureScope, int[] positions) {
        this.$flowPlaceables = placeables;
        this.$mainAxisPositions$delegate = policy;
        this.$mainAxisPositions$delegate$1 = crossAxisSize;
        this.$measureResult = measureScope;
        this.$mainAxisPositions = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        LayoutNode[] placeables = this.$flowPlaceables;
        int index = 0;
        for (LayoutNode placeable : placeables) {
            placeable.getClass();
            placeable.parentData();
            LayoutDirection layoutDirection = this.$measureResult.getLayoutDirection();
            // Child i lands at $mainAxisPositions[i]; only its width feeds the alignment, never
            // its height.
            PlacementScope.place(scope, placeable, this.$mainAxisPositions$delegate.alignment.align(placeable.width, this.$mainAxisPositions$delegate$1, layoutDirection), this.$mainAxisPositions[index]);
            index++;
        }
        return kotlin.Unit.INSTANCE;
    }
}
